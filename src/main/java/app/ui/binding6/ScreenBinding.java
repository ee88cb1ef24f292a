/*
 * Gives typed access to the views of layout R.layout.lc6: a CustomProgressView, two
 * LottieAnimationView instances and a TextView. Inflation goes through
 * ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind, always with that
 * layout id. When no component is supplied, DataBindingUtil.getDefaultComponent() is substituted.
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

import app.ui.binding5.CustomProgressView;
import com.airbnb.lottie.LottieAnimationView;
import com.ralsaria.android.R;

public abstract class ScreenBinding extends ViewDataBinding {
  @NonNull
  public final CustomProgressView toolbarLayout;

  @NonNull
  public final LottieAnimationView playbackAnimation;

  @NonNull
  public final LottieAnimationView loopAnimation;

  @NonNull
  public final TextView sizeText;

  /**
   * Stores the four located views after the superclass call. Since the fields are final, each
   * keeps the first view it was given.
   */
  protected ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomProgressView toolbarLayout,
      LottieAnimationView playbackAnimation,
      LottieAnimationView loopAnimation,
      TextView sizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.playbackAnimation = playbackAnimation;
    this.loopAnimation = loopAnimation;
    this.sizeText = sizeText;
  }

  @NonNull
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths build the
    // same R.layout.lc6 tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // True for attachToRoot adds the tree to root now. False leaves it detached but sized with
    // root's layout parameters when root is non-null.
    return ViewDataBinding.<ScreenBinding>inflateInternal(inflater, R.layout.lc6, root, attachToRoot, component);
  }

  @NonNull
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Root is null and attachToRoot is false, so the caller attaches the returned root view.
    return ViewDataBinding.<ScreenBinding>inflateInternal(inflater, R.layout.lc6, null, false, component);
  }

  public static ScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Needs a view inflated from R.layout.lc6, since that id tells the library how to find the
    // four views.
    return (ScreenBinding)bind(component, view, R.layout.lc6);
  }
}
