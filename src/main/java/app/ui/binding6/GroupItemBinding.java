/*
 * Gives typed access to two TextViews and a nested RecyclerView inside one layout resource.
 * Overloads that take no component argument fetch DataBindingUtil's default component and delegate
 * to the deprecated forms. Those forms reach inflateInternal or bind with the layout id, and the
 * generated subclass for that id fills the final fields.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsaria.android.R;

public abstract class GroupItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView amount;

  @NonNull
  public final RecyclerView list;

  /**
   * Each argument must be the matching view from this layout; the fields are final and are never
   * reassigned after this point.
   */
  protected GroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView summary,
      TextView amount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summary = summary;
    this.amount = amount;
    this.list = list;
  }

  @NonNull
  public static GroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout params, and the
    // caller must add the view to a parent.
    return ViewDataBinding.<GroupItemBinding>inflateInternal(inflater, R.layout.z1t, root, attachToRoot, component);
  }

  @NonNull
  public static GroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing no parent means the view comes back unattached, ready for the caller to place.
    return ViewDataBinding.<GroupItemBinding>inflateInternal(inflater, R.layout.z1t, null, false, component);
  }

  public static GroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here must match the layout the view came from, because the mapper
    // chooses the implementation by that id.
    return (GroupItemBinding)bind(component, view, R.layout.z1t);
  }
}
