/*
 * Exposes the single dismiss TextView of layout vdc and builds it by inflating vdc or by binding
 * an existing vdc tree. The factories without a component use the default one.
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

import com.ralsaria.android.R;

public abstract class DismissBinding extends ViewDataBinding {
  @NonNull
  public final TextView dismiss;

  /**
   * The local field count is passed through so ViewDataBinding can size its observer slots.
   */
  protected DismissBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dismiss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismiss = dismiss;
  }

  @NonNull
  public static DismissBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DismissBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; the inflated view then has no parent layout parameters, and attachToRoot
    // has no effect.
    return ViewDataBinding.<DismissBinding>inflateInternal(inflater, R.layout.vdc, root, attachToRoot, component);
  }

  @NonNull
  public static DismissBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DismissBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DismissBinding>inflateInternal(inflater, R.layout.vdc, null, false, component);
  }

  public static DismissBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DismissBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the mapper's result, which is this type only when the view came from vdc.
    return (DismissBinding)bind(component, view, R.layout.vdc);
  }
}
