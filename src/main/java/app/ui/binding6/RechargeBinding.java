/*
 * Ties layout R.layout.apy to six typed view fields, among them a CustomProgressView, a
 * LottieAnimationView and a FrameLayout. Both inflate pairs end in ViewDataBinding.inflateInternal
 * with that id, and the bind pair ends in ViewDataBinding.bind. Omitting the component means
 * DataBindingUtil.getDefaultComponent() is used. Since the class is abstract, every instance comes
 * from a subclass that supplies the views.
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

import app.ui.binding5.CustomProgressView;
import com.airbnb.lottie.LottieAnimationView;
import com.ralsaria.android.R;

public abstract class RechargeBinding extends ViewDataBinding {
  @NonNull
  public final CustomProgressView titleBar;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView guideText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final FrameLayout progressContainer;

  /**
   * Takes the six located views in the same order as the fields. It assigns each final field once,
   * after the superclass call.
   */
  protected RechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomProgressView titleBar,
      LottieAnimationView animationView,
      TextView guideText,
      TextView sizeText,
      TextView statusText,
      FrameLayout progressContainer) {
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
    // Delegates to the four-argument form with the default component, so both forms inflate the
    // same R.layout.apy tree.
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
    // With no parent, the returned root has no parent layout parameters and is not attached; the
    // caller adds getRoot() to a container.
    return ViewDataBinding.<RechargeBinding>inflateInternal(inflater, R.layout.apy, null, false, component);
  }

  public static RechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires a root view from R.layout.apy, because that id selects how the six views are
    // located.
    return (RechargeBinding)bind(component, view, R.layout.apy);
  }
}
