/*
 * Wraps a view tree inflated from layout R.layout.i80 and exposes its views as typed public
 * fields. Every static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that one layout id. Each overload that has no component argument supplies
 * DataBindingUtil.getDefaultComponent() in its place. Because the class is abstract, the object
 * returned is an instance of a subclass, and that subclass's constructor passes the located views
 * up to the one here.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.ConfirmBarView;
import com.ralsaria.android.R;

public abstract class OptionsBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ConfirmBarView titleBar;

  @NonNull
  public final LottieAnimationView mainAnimation;

  @NonNull
  public final LottieAnimationView hintAnimation;

  @NonNull
  public final LottieAnimationView doneAnimation;

  @NonNull
  public final View highlightView;

  @NonNull
  public final View completedView;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView firstOptionButton;

  @NonNull
  public final TextView secondOptionButton;

  @NonNull
  public final TextView actionButton;

  /**
   * Receives the eleven located views in the same order as the fields and stores each one once.
   * The fields are final, so a binding returned from inflate or bind already has all of them set,
   * and none can be swapped later.
   */
  protected OptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView,
      ConfirmBarView titleBar,
      LottieAnimationView mainAnimation,
      LottieAnimationView hintAnimation,
      LottieAnimationView doneAnimation,
      View highlightView,
      View completedView,
      TextView progressText,
      TextView firstOptionButton,
      TextView secondOptionButton,
      TextView actionButton) {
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
    // With a non-null root and attachToRoot false, root only lends its layout parameters and the
    // caller still adds the view. With attachToRoot true, the inflated view is added to root at
    // once.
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
    // No parent is passed, so the root view comes back detached and without parent layout
    // parameters. It has to be added to a container through getRoot().
    return ViewDataBinding.<OptionsBinding>inflateInternal(inflater, R.layout.i80, null, false, component);
  }

  public static OptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an R.layout.i80 tree, because the library uses that id to
    // locate the eleven views before the result is cast here.
    return (OptionsBinding)bind(component, view, R.layout.i80);
  }
}
