package app.ui.card.databinding;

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
  public final ImageView imageView;

  @NonNull
  public final View leftPanel;

  @NonNull
  public final View rightPanel;

  protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, View leftPanel, View rightPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return (FrameLayout) super.getRoot();
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.t8x, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SplashBinding>inflateInternal(inflater, R.layout.t8x, root, attachToRoot, component);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.t8x, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SplashBinding>inflateInternal(inflater, R.layout.t8x, null, false, component);
  }

  public static SplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (SplashBinding)bind(component, view, R.layout.t8x);
  }
}
