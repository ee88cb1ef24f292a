/*
 * Holds the FrameLayout and ImageView of layout R.layout.tqx, with static factories that inflate
 * that layout or bind a view already inflated from it. The short overloads pass
 * DataBindingUtil.getDefaultComponent() to the component-taking ones. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.tqx.
 */
package app.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class AdLoaderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView closeView;

  protected AdLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      ImageView closeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.closeView = closeView;
  }

  @NonNull
  public static AdLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last set, and it may
    // be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.tqx, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AdLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view joins root; either way the binding wraps the
    // inflated layout, not root.
    return ViewDataBinding.<AdLoaderBinding>inflateInternal(inflater, R.layout.tqx, root, attachToRoot, component);
  }

  @NonNull
  public static AdLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so layout params stay unset until the caller adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.tqx, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AdLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdLoaderBinding>inflateInternal(inflater, R.layout.tqx, null, false, component);
  }

  public static AdLoaderBinding bind(@NonNull View view) {
    // The view has to come from R.layout.tqx, because the result is cast to this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AdLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdLoaderBinding)bind(component, view, R.layout.tqx);
  }
}
