/*
 * Declares the binding type of layout R.layout.wgk, which exposes a plain view and a linear layout
 * in final fields. One bindable variable, a SettingsFragment.MenuItem, is kept in mItem; setItem
 * is left to the subclass, and getItem only reads the field. The inflate and bind overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to the overloads
 * that take one.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.settings.SettingsFragment;
import com.ralsaria.android.R;

public abstract class DefaultInterruptHandler extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods such as click listeners are available on it
   * without a cast.
   */
  @NonNull
  public final View clickTarget;

  @NonNull
  public final LinearLayout rowView;

  @Bindable
  protected SettingsFragment.MenuItem mItem;

  protected DefaultInterruptHandler(Object _bindingComponent, View _root, int _localFieldCount,
      View clickTarget,
      LinearLayout rowView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickTarget = clickTarget;
    this.rowView = rowView;
  }

  /**
   * The subclass decides how a new menu item reaches the views.
   */
  public abstract void setItem(@Nullable SettingsFragment.MenuItem item);

  @Nullable
  public SettingsFragment.MenuItem getItem() {
    // Returns null until setItem has stored an item.
    return mItem;
  }

  @NonNull
  public static DefaultInterruptHandler inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.wgk, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DefaultInterruptHandler inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.wgk, attaching to root only when attachToRoot is true, and
    // returns the binding made for it.
    return ViewDataBinding.<DefaultInterruptHandler>inflateInternal(inflater, R.layout.wgk, root, attachToRoot, component);
  }

  @NonNull
  public static DefaultInterruptHandler inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.wgk, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DefaultInterruptHandler inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DefaultInterruptHandler>inflateInternal(inflater, R.layout.wgk, null, false, component);
  }

  public static DefaultInterruptHandler bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DefaultInterruptHandler bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.wgk.
    return (DefaultInterruptHandler)bind(component, view, R.layout.wgk);
  }
}
