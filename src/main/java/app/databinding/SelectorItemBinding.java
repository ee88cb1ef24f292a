/*
 * Holds the single TextView of the R.layout.xxz layout and the static helpers that create or find
 * a binding for it. Every inflate path ends in ViewDataBinding.inflateInternal with R.layout.xxz
 * and every bind path in the library's bind lookup, with DataBindingUtil.getDefaultComponent()
 * filled in when no component is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class SelectorItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  protected SelectorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText) {
    // _localFieldCount passes to ViewDataBinding as the number of observed fields; nameText is
    // stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  @NonNull
  public static SelectorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.xxz, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SelectorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true and root is not null.
    return ViewDataBinding.<SelectorItemBinding>inflateInternal(inflater, R.layout.xxz, root, attachToRoot, component);
  }

  @NonNull
  public static SelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.xxz, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SelectorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates the view with no parent and leaves it unattached.
    return ViewDataBinding.<SelectorItemBinding>inflateInternal(inflater, R.layout.xxz, null, false, component);
  }

  public static SelectorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SelectorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from R.layout.xxz, since the result is cast to this type.
    return (SelectorItemBinding)bind(component, view, R.layout.xxz);
  }
}
