package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class OptionsBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View backgroundView;

  @NonNull
  public final com.app.ConfirmBarView titleBar;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView mainAnimation;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView hintAnimation;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView doneAnimation;

  @NonNull
  public final android.view.View highlightView;

  @NonNull
  public final android.view.View completedView;

  @NonNull
  public final android.widget.TextView progressText;

  @NonNull
  public final android.widget.TextView firstOptionButton;

  @NonNull
  public final android.widget.TextView secondOptionButton;

  @NonNull
  public final android.widget.TextView actionButton;

  protected OptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View backgroundView,
      com.app.ConfirmBarView titleBar,
      com.airbnb.lottie.LottieAnimationView mainAnimation,
      com.airbnb.lottie.LottieAnimationView hintAnimation,
      com.airbnb.lottie.LottieAnimationView doneAnimation,
      android.view.View highlightView,
      android.view.View completedView,
      android.widget.TextView progressText,
      android.widget.TextView firstOptionButton,
      android.widget.TextView secondOptionButton,
      android.widget.TextView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.titleBar = titleBar;
    this.mainAnimation = mainAnimation;
    this.hintAnimation = hintAnimation;
    this.doneAnimation = doneAnimation;
    this.highlightView = highlightView;
    this.completedView = completedView;
    this.progressText = progressText;
    this.firstOptionButton = firstOptionButton;
    this.secondOptionButton = secondOptionButton;
    this.actionButton = actionButton;
  }

  @NonNull
  public static OptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OptionsBinding>inflateInternal(inflater, R.layout.i80, root, attachToRoot, component);
  }

  @NonNull
  public static OptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OptionsBinding>inflateInternal(inflater, R.layout.i80, null, false, component);
  }

  public static OptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OptionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (OptionsBinding)bind(component, view, R.layout.i80);
  }
}
