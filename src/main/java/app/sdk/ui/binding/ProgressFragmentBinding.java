/*
 * Declares typed access to a progress screen: an ad FrameLayout, an image button, a percent
 * TextView, a Lottie animation view and a title TextView, plus a ClockViewModel property. A
 * concrete subclass sets the view fields once through the protected constructor. The view model is
 * read with getViewModel and written only through the abstract setViewModel. The static inflate
 * and bind overloads produce instances for one layout resource, and the ones without a component
 * argument pass the default component on.
 */
package app.sdk.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.clock.ClockViewModel;
import com.airbnb.lottie.LottieAnimationView;
import com.ralsaria.android.R;

public abstract class ProgressFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView dialogButton;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected ClockViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding as the count of observable fields the subclass
   * watches.
   */
  protected ProgressFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      ImageView dialogButton,
      TextView percentText,
      LottieAnimationView progressAnimation,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.dialogButton = dialogButton;
    this.percentText = percentText;
    this.progressAnimation = progressAnimation;
    this.titleText = titleText;
  }

  /**
   * Left to the subclass; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable ClockViewModel viewModel);

  @Nullable
  public ClockViewModel getViewModel() {
    // Null while no view model has been stored in the field.
    return mViewModel;
  }

  @NonNull
  public static ProgressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.ed7, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ProgressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for it, typed to this class by the
    // generic call.
    return ViewDataBinding.<ProgressFragmentBinding>inflateInternal(inflater, R.layout.ed7, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.ed7, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ProgressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must add the returned root view
    // somewhere itself.
    return ViewDataBinding.<ProgressFragmentBinding>inflateInternal(inflater, R.layout.ed7, null, false, component);
  }

  public static ProgressFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ProgressFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that belongs to this layout.
    return (ProgressFragmentBinding)bind(component, view, R.layout.ed7);
  }
}
