/*
 * Holds typed references to an EditText and two TextViews from one layout resource. Callers
 * inflate the layout through an inflate overload or bind a view that already exists. Both paths
 * pass the same layout id to ViewDataBinding, whose mapper builds the subclass that supplies these
 * views to the constructor.
 */
package app.ui.binding6;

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

public abstract class JpcBinding extends ViewDataBinding {
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView submitButton;

  /**
   * Both TextView arguments share a type, so their order in the subclass call is what keeps the
   * two button fields apart.
   */
  protected JpcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText nameInput,
      TextView cancelButton,
      TextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
  }

  @NonNull
  public static JpcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JpcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; otherwise root only sets layout
    // params.
    return ViewDataBinding.<JpcBinding>inflateInternal(inflater, R.layout.jpc, root, attachToRoot, component);
  }

  @NonNull
  public static JpcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JpcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a view with no parent, which the caller must place.
    return ViewDataBinding.<JpcBinding>inflateInternal(inflater, R.layout.jpc, null, false, component);
  }

  public static JpcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JpcBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets or creates the binding for a view from this layout.
    return (JpcBinding)bind(component, view, R.layout.jpc);
  }
}
