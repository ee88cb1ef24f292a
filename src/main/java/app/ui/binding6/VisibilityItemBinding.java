/*
 * Wraps layout R.layout.iye: a TextView and two views kept as plain View. Its static factories
 * either inflate that layout through ViewDataBinding.inflateInternal or bind an already inflated
 * view through ViewDataBinding.bind. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class VisibilityItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View primary;

  @NonNull
  public final View secondary;

  protected VisibilityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title,
      View primary,
      View secondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.primary = primary;
    this.secondary = secondary;
  }

  @NonNull
  public static VisibilityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null; it is whatever DataBindingUtil.setDefaultComponent last
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VisibilityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; the returned binding still wraps the
    // inflated layout.
    return ViewDataBinding.<VisibilityItemBinding>inflateInternal(inflater, R.layout.iye, root, attachToRoot, component);
  }

  @NonNull
  public static VisibilityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VisibilityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent, no attach: layout params remain unset until the caller adds the view to a
    // container.
    return ViewDataBinding.<VisibilityItemBinding>inflateInternal(inflater, R.layout.iye, null, false, component);
  }

  public static VisibilityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VisibilityItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Holds only for a view inflated from R.layout.iye, because the result is cast to this class.
    return (VisibilityItemBinding)bind(component, view, R.layout.iye);
  }
}
