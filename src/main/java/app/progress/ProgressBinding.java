/*
 * Data-binding class for layout sjk, holding its custom progress view, Lottie animation and
 * progress text as final fields. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout, and bind attaches to a view already inflated from it. The overloads without a
 * component pass DataBindingUtil's default component.
 */
package app.progress;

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

public abstract class ProgressBinding extends ViewDataBinding {
  @NonNull
  public final CustomProgressView toolbarInclude;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView progressText;

  /**
   * The views arrive already found in the layout; the component, root and local field count go to
   * ViewDataBinding unchanged.
   */
  protected ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomProgressView toolbarInclude,
      LottieAnimationView animationView,
      TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarInclude = toolbarInclude;
    this.animationView = animationView;
    this.progressText = progressText;
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProgressBinding>inflateInternal(inflater, R.layout.sjk, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no root and attachToRoot false, the layout's root is not attached and gets no layout
    // params from a parent.
    return ViewDataBinding.<ProgressBinding>inflateInternal(inflater, R.layout.sjk, null, false, component);
  }

  public static ProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to ProgressBinding, so this relies on the view coming from layout sjk.
    return (ProgressBinding)bind(component, view, R.layout.sjk);
  }
}
