/*
 * Binds layout kad, exposing a Lottie animation view and six TextViews, and carries a ViewModel
 * variable for the layout's binding expressions. The variable is written through setViewModel,
 * which a concrete subclass implements, and read back through getViewModel. The inflate and bind
 * overloads without a component fetch DataBindingUtil's default one and delegate to the overloads
 * that take it.
 */
package app.main.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsaria.android.R;

public abstract class CompactItemBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView laterText;

  @NonNull
  public final TextView playButton;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView startText;

  @Bindable
  protected ViewModel mViewModel;

  /**
   * A subclass passes in the seven views after lookup. Each goes into a final field once, and
   * _localFieldCount tells the base class how many observable fields to watch.
   */
  protected CompactItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView,
      TextView contentText,
      TextView footerText,
      TextView laterText,
      TextView playButton,
      TextView skipButton,
      TextView startText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.contentText = contentText;
    this.footerText = footerText;
    this.laterText = laterText;
    this.playButton = playButton;
    this.skipButton = skipButton;
    this.startText = startText;
  }

  /**
   * Because this is abstract, storing the model and refreshing the views that depend on it are
   * left to the subclass. The annotation allows null.
   */
  public abstract void setViewModel(@Nullable ViewModel viewModel);

  @Nullable
  public ViewModel getViewModel() {
    // Returns whatever was last stored in mViewModel, or null if nothing has been stored.
    return mViewModel;
  }

  @NonNull
  public static CompactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.kad, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CompactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CompactItemBinding>inflateInternal(inflater, R.layout.kad, root, attachToRoot, component);
  }

  @NonNull
  public static CompactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.kad, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CompactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No root is given, so the view comes back detached and without parent layout params.
    return ViewDataBinding.<CompactItemBinding>inflateInternal(inflater, R.layout.kad, null, false, component);
  }

  public static CompactItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CompactItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CompactItemBinding)bind(component, view, R.layout.kad);
  }
}
