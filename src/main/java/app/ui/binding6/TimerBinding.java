/*
 * Exposes a FrameLayout, a LottieAnimationView and two TextViews from layout R.layout.qmg, plus
 * static factories for the binding. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view already inflated from
 * R.layout.qmg. Any overload without a component argument substitutes
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated form that takes one.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsaria.android.R;

public abstract class TimerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Typed as the Lottie library's view, so animation playback is driven through this reference.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  protected TimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container,
      LottieAnimationView animationView,
      TextView titleView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.animationView = animationView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public static TimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is the one last set with DataBindingUtil.setDefaultComponent and may
    // be null. It carries any custom binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TimerBinding>inflateInternal(inflater, R.layout.qmg, root, attachToRoot, component);
  }

  @NonNull
  public static TimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false means no parent layout params until the caller places the
    // view.
    return ViewDataBinding.<TimerBinding>inflateInternal(inflater, R.layout.qmg, null, false, component);
  }

  public static TimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.qmg; a view from another layout does not yield
    // this type.
    return (TimerBinding)bind(component, view, R.layout.qmg);
  }
}
