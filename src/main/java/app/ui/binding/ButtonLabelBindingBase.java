/*
 * Base data binding for layout R.layout.f2v that exposes its button, label and summary TextViews
 * as final fields, which ButtonLabelItemBinding fills through the protected constructor. Every
 * static inflate and bind overload ends in ViewDataBinding with the f2v id. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class ButtonLabelBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView summary;

  /**
   * _localFieldCount tells the base how many observable fields the subclass tracks. The view
   * arguments arrive already found in the inflated tree.
   */
  protected ButtonLabelBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button,
      TextView label,
      TextView summary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.label = label;
    this.summary = summary;
  }

  @NonNull
  public static ButtonLabelBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.f2v, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ButtonLabelBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ButtonLabelBindingBase>inflateInternal(inflater, R.layout.f2v, root, attachToRoot, component);
  }

  @NonNull
  public static ButtonLabelBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.f2v, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ButtonLabelBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the layout is inflated detached and gets no parent layout parameters.
    return ViewDataBinding.<ButtonLabelBindingBase>inflateInternal(inflater, R.layout.f2v, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static ButtonLabelBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ButtonLabelBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (ButtonLabelBindingBase)bind(component, view, R.layout.f2v);
  }
}
