/*
 * Abstract data-binding base for the d03 layout, holding one bindable EndpointConfig item. The
 * concrete binding implements setItem, and getItem returns whatever mItem holds, which is null
 * until it is set. The factories pass R.layout.d03 to ViewDataBinding: inflateInternal when
 * inflating and bind when wrapping an existing view. When no component is given, the default one
 * from DataBindingUtil is used.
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

import app.agreement.dialog.EndpointConfig;
import com.ralsaria.android.R;

public abstract class ItemBinding extends ViewDataBinding {
  /**
   * Its BR id is what setVariable matches and what notifyPropertyChanged reports once the item
   * changes.
   */
  @Bindable
  protected EndpointConfig mItem;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is allowed; a concrete binding then reads nothing from the item during the next pass.
   */
  public abstract void setItem(@Nullable EndpointConfig item);

  @Nullable
  public EndpointConfig getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.d03, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the tree to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.d03, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.d03, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.d03, null, false, component);
  }

  public static ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view belongs to the d03 layout, so the binding found for it is this type.
    return (ItemBinding)bind(component, view, R.layout.d03);
  }
}
