/*
 * A data-binding class for the xxb layout that holds the layout's seven views as final fields,
 * each set once in the constructor. The inflate overloads and bind fall back to DataBindingUtil's
 * default component when none is given. They end in ViewDataBinding's inflateInternal or bind with
 * R.layout.xxb, so every instance they return belongs to that layout.
 */
package app.binding.generated;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsaria.android.R;

public abstract class AnimatedBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final TextView title;

  /**
   * Only a subclass calls this, handing in the views of the inflated layout. Each field is marked
   * non-null, so none of them may be passed as null.
   */
  protected AnimatedBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close,
      TextView desc,
      ImageView icon,
      ImageView logo,
      LottieAnimationView lottieAnimation,
      FrameLayout mediaContainer,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.desc = desc;
    this.icon = icon;
    this.logo = logo;
    this.lottieAnimation = lottieAnimation;
    this.mediaContainer = mediaContainer;
    this.title = title;
  }

  @NonNull
  public static AnimatedBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new root is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.xxb, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AnimatedBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnimatedBannerBinding>inflateInternal(inflater, R.layout.xxb, root, attachToRoot, component);
  }

  @NonNull
  public static AnimatedBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.xxb, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AnimatedBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere.
    return ViewDataBinding.<AnimatedBannerBinding>inflateInternal(inflater, R.layout.xxb, null, false, component);
  }

  /**
   * Binds a view that is already inflated, such as an included layout, without inflating anything
   * new.
   */
  public static AnimatedBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AnimatedBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (AnimatedBannerBinding)bind(component, view, R.layout.xxb);
  }
}
