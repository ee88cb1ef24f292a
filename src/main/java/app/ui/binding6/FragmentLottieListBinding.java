/*
 * Wraps an AppCompat Toolbar, a LottieAnimationView and a RecyclerView from layout es9 in final
 * fields. The static inflate factories build es9, and the bind factories attach to an existing es9
 * tree. Those without a component add the default one and call the deprecated versions. Starting
 * the animation or setting the list's adapter is left to callers.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsaria.android.R;

public abstract class FragmentLottieListBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Each view has its own type, so the arguments cannot be swapped without a compile error.
   */
  protected FragmentLottieListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar,
      LottieAnimationView lottieView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.lottieView = lottieView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentLottieListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLottieListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root adds the layout to root; otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<FragmentLottieListBinding>inflateInternal(inflater, R.layout.es9, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLottieListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLottieListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLottieListBinding>inflateInternal(inflater, R.layout.es9, null, false, component);
  }

  public static FragmentLottieListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLottieListBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from es9 yields this type, because the layout id keys the lookup.
    return (FragmentLottieListBinding)bind(component, view, R.layout.es9);
  }
}
