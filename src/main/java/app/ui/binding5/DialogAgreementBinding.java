/*
 * Declares the binding type of layout R.layout.t6u, which exposes six text views and a check box
 * in final fields. Its one bindable variable, a ViewModel, is kept in mViewModel; setViewModel is
 * left to the subclass, and getViewModel only reads the field. The inflate and bind overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the overloads that take one,
 * which hand the layout id to ViewDataBinding.
 */
package app.ui.binding5;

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

import com.ralsaria.android.R;

public abstract class DialogAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreeButton;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView disagreeButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final TextView privacyText;

  @Bindable
  protected ViewModel mViewModel;

  /**
   * The check box is the third parameter although its field is declared fourth, so a subclass must
   * pass views in this signature's order, not in field order.
   */
  protected DialogAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreeButton,
      TextView cancelText,
      CheckBox checkBox,
      TextView disagreeButton,
      TextView footerText,
      TextView policyText,
      TextView privacyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeButton = agreeButton;
    this.cancelText = cancelText;
    this.disagreeButton = disagreeButton;
    this.checkBox = checkBox;
    this.footerText = footerText;
    this.policyText = policyText;
    this.privacyText = privacyText;
  }

  /**
   * The plain ViewModel type lets any view model through; the subclass decides how it reaches the
   * views.
   */
  public abstract void setViewModel(@Nullable ViewModel viewModel);

  @Nullable
  public ViewModel getViewModel() {
    // Returns null until a view model has been stored.
    return mViewModel;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.t6u, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.t6u, adding it to root only when attachToRoot is true, and
    // returns the binding cast to this type.
    return ViewDataBinding.<DialogAgreementBinding>inflateInternal(inflater, R.layout.t6u, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.t6u, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAgreementBinding>inflateInternal(inflater, R.layout.t6u, null, false, component);
  }

  public static DialogAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.t6u; a binding already stored on it is returned instead of
    // a new one.
    return (DialogAgreementBinding)bind(component, view, R.layout.t6u);
  }
}
