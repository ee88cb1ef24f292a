/*
 * Holds the ImageView and TextView of layout R.layout.ue3, with static factories to inflate that
 * layout or to bind a view already built from it. The short inflate and bind overloads pass
 * DataBindingUtil.getDefaultComponent() to the component-taking ones. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.ue3.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class ToggleIconItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  protected ToggleIconItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static ToggleIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last installed, and it
    // can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.ue3, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ToggleIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params to the inflated view; the
    // returned binding always wraps the inflated layout.
    return ViewDataBinding.<ToggleIconItemBinding>inflateInternal(inflater, R.layout.ue3, root, attachToRoot, component);
  }

  @NonNull
  public static ToggleIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflation with a null parent, so the root view gets no parent layout params until it
    // is placed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.ue3, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ToggleIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToggleIconItemBinding>inflateInternal(inflater, R.layout.ue3, null, false, component);
  }

  public static ToggleIconItemBinding bind(@NonNull View view) {
    // The view must come from R.layout.ue3, since the component-taking overload casts the result
    // to this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ToggleIconItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToggleIconItemBinding)bind(component, view, R.layout.ue3);
  }
}
