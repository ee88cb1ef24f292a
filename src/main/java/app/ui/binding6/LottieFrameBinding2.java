/*
 * Holds typed references to six views of the R.layout.rwg layout, among them a
 * LottieAnimationView, a CustomProgressView and a FrameLayout, and offers static factories for the
 * binding. The inflate overloads create views and binding together, and bind attaches a binding to
 * a view that already exists. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that take one. No bindable
 * variables or binding logic are declared, so all view updates come from callers or a subclass.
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

public abstract class LottieFrameBinding2 extends ViewDataBinding {
  @NonNull
  public final CustomProgressView customView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final FrameLayout container;

  /**
   * The subclass that maps the layout supplies all six views, and they stay fixed for the
   * binding's life; _localFieldCount sizes the base class's observer slots.
   */
  public LottieFrameBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CustomProgressView customView, TextView titleText, LottieAnimationView animationView,
      TextView subtitleText, TextView countText, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customView = customView;
    this.titleText = titleText;
    this.animationView = animationView;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.container = container;
  }

  @Deprecated
  @NonNull
  public static LottieFrameBinding2 inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // A null root leaves attachToRoot with nothing to attach to, so the inflated view comes back
    // detached.
    return ViewDataBinding.<LottieFrameBinding2>inflateInternal(inflater, R.layout.rwg, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  public static LottieFrameBinding2 bindWithTag(@NonNull View _root,
      @Nullable Object _bindingComponent) {
    // The cast holds only when _root was inflated from R.layout.rwg.
    return (LottieFrameBinding2)bind(_bindingComponent, _root, R.layout.rwg);
  }

  @NonNull
  public static LottieFrameBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LottieFrameBinding2 inflateDefault(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<LottieFrameBinding2>inflateInternal(inflater, R.layout.rwg, null, false, _bindingComponent);
  }

  public static LottieFrameBinding2 bind(@NonNull View _root) {
    return bindWithTag(_root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LottieFrameBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflateDefault(inflater, DataBindingUtil.getDefaultComponent());
  }
}
