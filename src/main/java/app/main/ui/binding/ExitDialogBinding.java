/*
 * Abstract binding for dialog layout mqm. It exposes seven views (four TextViews, a CheckBox and
 * two RecyclerViews) and a bindable viewModel variable typed as the general ViewModel class. A
 * concrete subclass fills the view fields through the constructor and implements setViewModel,
 * storing into mViewModel for getViewModel to return. The static inflate and bind overloads create
 * the view tree or wrap an existing one, and the forms without a component pass DataBindingUtil's
 * default component.
 */
package app.main.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsaria.android.R;

public abstract class ExitDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final TextView secondText;

  /**
   * Typed as the base ViewModel, so any view model can be set here, and getViewModel hands it back
   * as that base type.
   */
  @Bindable
  protected ViewModel mViewModel;

  protected ExitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton,
      CheckBox checkBox,
      TextView confirmButton,
      TextView firstText,
      RecyclerView recyclerView,
      RecyclerView secondRecyclerView,
      TextView secondText) {
    // The view fields are final and set only here, so they stay the same for this binding's whole
    // life.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.checkBox = checkBox;
    this.confirmButton = confirmButton;
    this.firstText = firstText;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.secondText = secondText;
  }

  /**
   * Abstract: the subclass must store into mViewModel for getViewModel to see the value; null is
   * permitted.
   */
  public abstract void setViewModel(@Nullable ViewModel viewModel);

  @Nullable
  public ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.mqm, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExitDialogBinding>inflateInternal(inflater, R.layout.mqm, root, attachToRoot, component);
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.mqm, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ExitDialogBinding>inflateInternal(inflater, R.layout.mqm, null, false, component);
  }

  /**
   * Works on a view inflated from mqm; the binding is found by that layout id.
   */
  public static ExitDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ExitDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExitDialogBinding)bind(component, view, R.layout.mqm);
  }
}
