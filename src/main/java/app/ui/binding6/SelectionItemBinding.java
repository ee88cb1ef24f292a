/*
 * Binding for layout R.layout.hyq that carries no view fields and instead holds a Settings2 item
 * as its @Bindable variable. The item is exposed through an abstract setter and a concrete getter.
 * The static inflate and bind overloads route to ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind with that layout id, filling in DataBindingUtil.getDefaultComponent() when
 * no component is passed.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model2.Settings2;
import com.ralsaria.android.R;

public abstract class SelectionItemBinding extends ViewDataBinding {
  /**
   * getItem reads this field directly. It stays null until something assigns it.
   */
  @Bindable
  protected Settings2 mItem;

  protected SelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so how the item reaches mItem and the layout is decided by the subclass; null is
   * allowed by the annotation.
   */
  public abstract void setItem(@Nullable Settings2 item);

  @Nullable
  public Settings2 getItem() {
    // Returns the field itself with no copy, so callers get the same Settings2 object that was
    // stored, or null.
    return mItem;
  }

  @NonNull
  public static SelectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectionItemBinding>inflateInternal(inflater, R.layout.hyq, root, attachToRoot, component);
  }

  @NonNull
  public static SelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SelectionItemBinding>inflateInternal(inflater, R.layout.hyq, null, false, component);
  }

  public static SelectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an R.layout.hyq tree, because that id decides how the library
    // builds the binding before the cast.
    return (SelectionItemBinding)bind(component, view, R.layout.hyq);
  }
}
