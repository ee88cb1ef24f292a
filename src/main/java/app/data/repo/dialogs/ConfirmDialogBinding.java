/*
 * Declares the two TextView fields of the R.layout.rga layout and static ways to get a binding for
 * it. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id and both
 * bind overloads in the library's bind lookup; overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Subclasses supply the views through the protected
 * constructor.
 */
package app.data.repo.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  protected ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText,
      TextView confirmText) {
    // The base class takes _localFieldCount as the number of observed fields; the views are stored
    // as given, unchecked.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.rga, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfirmDialogBinding>inflateInternal(inflater, R.layout.rga, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.rga, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the inflated view is not attached and its root layout parameters are not
    // resolved against a parent.
    return ViewDataBinding.<ConfirmDialogBinding>inflateInternal(inflater, R.layout.rga, null, false, component);
  }

  public static ConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ConfirmDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from R.layout.rga; the cast assumes it is
    // of this type.
    return (ConfirmDialogBinding)bind(component, view, R.layout.rga);
  }
}
