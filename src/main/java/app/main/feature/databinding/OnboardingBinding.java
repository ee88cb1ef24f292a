/*
 * Binds layout i2y, exposing a Lottie animation view, an ImageView, three TextViews and a
 * FrameLayout as final fields. The inflate and bind overloads with no component take
 * DataBindingUtil's default one and delegate to the overloads that accept it. So every route ends
 * in inflateInternal or the base bind with i2y.
 */
package app.main.feature.databinding;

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

public abstract class OnboardingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final FrameLayout container;

  /**
   * A concrete subclass calls this with the six views already found, in declaration order.
   * _localFieldCount sizes the base class's tracking of observable fields.
   */
  protected OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation,
      ImageView icon,
      TextView title,
      TextView subtitle,
      TextView actionView,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.actionView = actionView;
    this.container = container;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root at once. With false, a non-null root just
    // supplies layout params.
    return ViewDataBinding.<OnboardingBinding>inflateInternal(inflater, R.layout.i2y, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OnboardingBinding>inflateInternal(inflater, R.layout.i2y, null, false, component);
  }

  public static OnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree came from i2y, and the existing views are bound rather than
    // inflated anew.
    return (OnboardingBinding)bind(component, view, R.layout.i2y);
  }
}
