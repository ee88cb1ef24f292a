/*
 * Base binding type for layout R.layout.k5p, exposing a single ProgressBar field that a subclass
 * sets once. The static inflate methods build the layout, and bind wraps an existing view of it.
 * Each overload without a component supplies DataBindingUtil.getDefaultComponent() and defers to
 * the overload that takes one.
 */
package app.ui.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class FragmentAdBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loading;

  /**
   * Only one view is passed. The local field count is forwarded to ViewDataBinding untouched.
   */
  protected FragmentAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
  }

  @NonNull
  public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The inflated view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.k5p, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdBinding>inflateInternal(inflater, R.layout.k5p, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.k5p, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the result's root is detached and carries no container
    // layout parameters.
    return ViewDataBinding.<FragmentAdBinding>inflateInternal(inflater, R.layout.k5p, null, false, component);
  }

  public static FragmentAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAdBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException from the cast if the view's binding is of a different type.
    return (FragmentAdBinding)bind(component, view, R.layout.k5p);
  }
}
