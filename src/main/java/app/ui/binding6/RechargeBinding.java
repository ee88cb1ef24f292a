package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class RechargeBinding extends ViewDataBinding {
  @NonNull
  public final app.ui.binding5.CustomProgressView titleBar;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  @NonNull
  public final android.widget.TextView guideText;

  @NonNull
  public final android.widget.TextView sizeText;

  @NonNull
  public final android.widget.TextView statusText;

  @NonNull
  public final android.widget.FrameLayout progressContainer;

  protected RechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      app.ui.binding5.CustomProgressView titleBar,
      com.airbnb.lottie.LottieAnimationView animationView,
      android.widget.TextView guideText,
      android.widget.TextView sizeText,
      android.widget.TextView statusText,
      android.widget.FrameLayout progressContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.animationView = animationView;
    this.guideText = guideText;
    this.sizeText = sizeText;
    this.statusText = statusText;
    this.progressContainer = progressContainer;
  }

  @NonNull
  public static RechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RechargeBinding>inflateInternal(inflater, R.layout.apy, root, attachToRoot, component);
  }

  @NonNull
  public static RechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RechargeBinding>inflateInternal(inflater, R.layout.apy, null, false, component);
  }

  public static RechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RechargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (RechargeBinding)bind(component, view, R.layout.apy);
  }
}
