/*
 * Binding for the R.layout.fr3 layout, holding its EditText inputEdit and two TextViews,
 * confirmButton and submitButton, as final fields. Inflate and bind overloads that lack a
 * component argument fill in DataBindingUtil.getDefaultComponent() and forward to the ones that
 * take it. Those inflate or bind R.layout.fr3 through ViewDataBinding and return the subclass it
 * makes for that layout.
 */
package app.core.page.input.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class InputBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView submitButton;

  /**
   * The subclass calls this with the views in the order confirmButton, inputEdit, submitButton.
   * The local field count goes to ViewDataBinding for its observable-field tracking.
   */
  protected InputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmButton,
      EditText inputEdit,
      TextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.inputEdit = inputEdit;
    this.submitButton = submitButton;
  }

  @NonNull
  public static InputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr3, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static InputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InputBinding>inflateInternal(inflater, R.layout.fr3, root, attachToRoot, component);
  }

  @NonNull
  public static InputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fr3, null, false, component)
   */
  @NonNull
  @Deprecated
  public static InputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the returned root to a view
    // hierarchy itself.
    return ViewDataBinding.<InputBinding>inflateInternal(inflater, R.layout.fr3, null, false, component);
  }

  public static InputBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static InputBinding bind(@NonNull View view, @Nullable Object component) {
    return (InputBinding)bind(component, view, R.layout.fr3);
  }
}
