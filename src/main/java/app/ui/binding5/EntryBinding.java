/*
 * Abstract data-binding base for the tmq layout that carries one bindable EndpointKey item.
 * getItem only reads mItem, which stays null until something assigns it, and setItem is left to
 * the concrete binding. The inflate overloads route to ViewDataBinding.inflateInternal with
 * R.layout.tmq, and the bind overloads route to bind with the same id. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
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

import app.agreement.dialog.EndpointKey;
import com.ralsaria.android.R;

public abstract class EntryBinding extends ViewDataBinding {
  @Bindable
  protected EndpointKey mItem;

  protected EntryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so that the concrete binding decides which dirty bit the new item sets and when it
   * rebinds. Null is accepted.
   */
  public abstract void setItem(@Nullable EndpointKey item);

  @Nullable
  public EndpointKey getItem() {
    return mItem;
  }

  @NonNull
  public static EntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.tmq, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static EntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated tree is left
    // unattached.
    return ViewDataBinding.<EntryBinding>inflateInternal(inflater, R.layout.tmq, root, attachToRoot, component);
  }

  @NonNull
  public static EntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.tmq, null, false, component)
   */
  @NonNull
  @Deprecated
  public static EntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EntryBinding>inflateInternal(inflater, R.layout.tmq, null, false, component);
  }

  public static EntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static EntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from the tmq layout; a view from another layout yields a
    // binding of another type.
    return (EntryBinding)bind(component, view, R.layout.tmq);
  }
}
