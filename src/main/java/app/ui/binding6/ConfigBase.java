package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class ConfigBase extends ViewDataBinding {
  @NonNull
  public final com.app.ConfirmBarView titleBar;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView progressAnimation;

  @NonNull
  public final android.widget.TextView progressText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemList;

  @NonNull
  public final android.widget.TextView btnAction;

  protected ConfigBase(Object _bindingComponent, View _root, int _localFieldCount,
      com.app.ConfirmBarView titleBar,
      com.airbnb.lottie.LottieAnimationView progressAnimation,
      android.widget.TextView progressText,
      androidx.recyclerview.widget.RecyclerView itemList,
      android.widget.TextView btnAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.progressAnimation = progressAnimation;
    this.progressText = progressText;
    this.itemList = itemList;
    this.btnAction = btnAction;
  }

  @NonNull
  public static ConfigBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfigBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfigBase>inflateInternal(inflater, R.layout.as, root, attachToRoot, component);
  }

  @NonNull
  public static ConfigBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfigBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ConfigBase>inflateInternal(inflater, R.layout.as, null, false, component);
  }

  public static ConfigBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfigBase bind(@NonNull View view, @Nullable Object component) {
    return (ConfigBase)bind(component, view, R.layout.as);
  }
}
