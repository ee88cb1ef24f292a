/*
 * Declares the bound-view fields of layout qoo, which are a nested ContainerTitleBinding, an
 * ImageView and a LottieAnimationView, and the static ways to get an instance. Each inflate
 * overload ends in inflateInternal with that layout, and bind wraps an existing view; the
 * overloads without a component fill in DataBindingUtil's default one.
 */
package app.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.main.ui.container.ContainerTitleBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.ralsaria.android.R;

public abstract class MemoryCleanBinding extends ViewDataBinding {
  @NonNull
  public final ContainerTitleBinding toolbarLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LottieAnimationView lottieView;

  protected MemoryCleanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContainerTitleBinding toolbarLayout,
      ImageView iconView,
      LottieAnimationView lottieView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final and set once here from the views the concrete subclass maps.
    this.toolbarLayout = toolbarLayout;
    this.iconView = iconView;
    this.lottieView = lottieView;
  }

  @NonNull
  public static MemoryCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.qoo, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static MemoryCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MemoryCleanBinding>inflateInternal(inflater, R.layout.qoo, root, attachToRoot, component);
  }

  @NonNull
  public static MemoryCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.qoo, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MemoryCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is inflated detached and no parent
    // layout params are applied.
    return ViewDataBinding.<MemoryCleanBinding>inflateInternal(inflater, R.layout.qoo, null, false, component);
  }

  public static MemoryCleanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static MemoryCleanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view tree as layout qoo rather than inflating a new one.
    return (MemoryCleanBinding)bind(component, view, R.layout.qoo);
  }
}
