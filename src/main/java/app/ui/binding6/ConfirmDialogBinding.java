/*
 * Wraps the two text views of layout nt8, one for cancel and one for confirm, and creates them
 * either by inflating nt8 or by binding a view already built from it.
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

public abstract class ConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * cancelButton and confirmButton are both TextViews, so only the argument order tells them
   * apart. Passing them reversed would compile and wire each field to the other view.
   */
  protected ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton,
      TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding, which inflates nt8 and returns the binding created for it; the
    // generic argument only fixes the return type.
    return ViewDataBinding.<ConfirmDialogBinding>inflateInternal(inflater, R.layout.nt8, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ConfirmDialogBinding>inflateInternal(inflater, R.layout.nt8, null, false, component);
  }

  /**
   * Callers that bind an existing view use this overload, and it fills in the default component.
   */
  public static ConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConfirmDialogBinding)bind(component, view, R.layout.nt8);
  }
}
