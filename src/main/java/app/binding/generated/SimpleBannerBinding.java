/*
 * Gives typed access to the close, logo and mediaContainer views of layout R.layout.jyq and
 * creates or attaches that binding through the data-binding library. Every inflate overload
 * reaches ViewDataBinding.inflateInternal with R.layout.jyq, and both bind overloads reach the
 * base class bind with the same id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Because the class is abstract, a concrete subclass must
 * supply the three views to its constructor.
 */
package app.binding.generated;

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

public abstract class SimpleBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FrameLayout mediaContainer;

  /**
   * close and logo are both ImageView, so a subclass that passes them swapped still compiles but
   * exposes each view under the other's name.
   */
  protected SimpleBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close,
      ImageView logo,
      FrameLayout mediaContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.logo = logo;
    this.mediaContainer = mediaContainer;
  }

  @NonNull
  public static SimpleBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, and the caller attaches getRoot() later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.jyq, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SimpleBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimpleBannerBinding>inflateInternal(inflater, R.layout.jyq, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.jyq, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SimpleBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view gets no layout parameters from a container until the caller
    // adds it.
    return ViewDataBinding.<SimpleBannerBinding>inflateInternal(inflater, R.layout.jyq, null, false, component);
  }

  public static SimpleBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SimpleBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (SimpleBannerBinding)bind(component, view, R.layout.jyq);
  }
}
