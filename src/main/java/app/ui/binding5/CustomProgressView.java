/*
 * Declares the binding type of layout R.layout.uzl, which exposes a constraint layout and a
 * toolbar in final fields and has no variables. The inflate and bind overloads without a component
 * supply DataBindingUtil.getDefaultComponent() and forward to the overloads that take one. Those
 * overloads pass R.layout.uzl to ViewDataBinding.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsaria.android.R;

public abstract class CustomProgressView extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constraint layout comes before the toolbar, and a subclass must pass them in that order.
   */
  protected CustomProgressView(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CustomProgressView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomProgressView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.uzl under root, adding it only when attachToRoot is true,
    // and returns the binding cast to this type.
    return ViewDataBinding.<CustomProgressView>inflateInternal(inflater, R.layout.uzl, root, attachToRoot, component);
  }

  @NonNull
  public static CustomProgressView inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomProgressView inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the root view detached and without parent layout parameters.
    return ViewDataBinding.<CustomProgressView>inflateInternal(inflater, R.layout.uzl, null, false, component);
  }

  public static CustomProgressView bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomProgressView bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.uzl; an existing binding on it is returned as is.
    return (CustomProgressView)bind(component, view, R.layout.uzl);
  }
}
