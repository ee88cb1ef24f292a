/*
 * Base binding for the R.layout.j7i layout, holding its RecyclerView and a bindable
 * SettingsFragment.MenuItem. A subclass supplies the RecyclerView and implements setItem;
 * LayoutBinding5 stores the item in mItem and rebinds the title and subtitle from it. getItem
 * returns whatever was last stored. The static inflate and bind overloads create the binding for
 * R.layout.j7i, using DataBindingUtil's default component when none is given.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.settings.SettingsFragment;
import com.ralsaria.android.R;

public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected SettingsFragment.MenuItem mItem;

  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here from the view the subclass finds at its mapped slot, which is slot 3 in
    // LayoutBinding5.
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations are expected to store the item in mItem and request a rebind, as
   * LayoutBinding5 does.
   */
  public abstract void setItem(@Nullable SettingsFragment.MenuItem item);

  @Nullable
  public SettingsFragment.MenuItem getItem() {
    // Returns null until setItem has been called with a non-null item.
    return mItem;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.j7i, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast to SettingsBinding depends on R.layout.j7i producing a binding of this type.
    return ViewDataBinding.<SettingsBinding>inflateInternal(inflater, R.layout.j7i, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.j7i, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller has to attach the root view.
    return ViewDataBinding.<SettingsBinding>inflateInternal(inflater, R.layout.j7i, null, false, component);
  }

  public static SettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.j7i so the base bind knows which layout the view came from, and casts the
    // result.
    return (SettingsBinding)bind(component, view, R.layout.j7i);
  }
}
