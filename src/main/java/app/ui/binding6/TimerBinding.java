package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class TimerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.TextView subtitleView;

  protected TimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout container,
      com.airbnb.lottie.LottieAnimationView animationView,
      android.widget.TextView titleView,
      android.widget.TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.animationView = animationView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public static TimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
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
    return ViewDataBinding.<TimerBinding>inflateInternal(inflater, R.layout.qmg, null, false, component);
  }

  public static TimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimerBinding bind(@NonNull View view, @Nullable Object component) {
    return (TimerBinding)bind(component, view, R.layout.qmg);
  }
}
