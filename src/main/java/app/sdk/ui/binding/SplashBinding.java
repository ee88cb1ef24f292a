package app.sdk.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class SplashBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView splashImage;

  protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      ImageView splashImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.splashImage = splashImage;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.vdj, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SplashBinding>inflateInternal(inflater, R.layout.vdj, root, attachToRoot, component);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.vdj, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SplashBinding>inflateInternal(inflater, R.layout.vdj, null, false, component);
  }

  public static SplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (SplashBinding)bind(component, view, R.layout.vdj);
  }
}
