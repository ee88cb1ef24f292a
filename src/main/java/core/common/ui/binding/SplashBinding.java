package core.common.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class SplashBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dateText;

  @NonNull
  public final android.widget.TextView clearButton;

  @NonNull
  public final android.widget.TextView confirmButton;

  @NonNull
  public final android.widget.CheckBox checkBox;

  @NonNull
  public final android.widget.FrameLayout pickerContainer;

  protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView dateText,
      android.widget.TextView clearButton,
      android.widget.TextView confirmButton,
      android.widget.CheckBox checkBox,
      android.widget.FrameLayout pickerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.clearButton = clearButton;
    this.confirmButton = confirmButton;
    this.checkBox = checkBox;
    this.pickerContainer = pickerContainer;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SplashBinding>inflateInternal(inflater, R.layout.cf7, root, attachToRoot, component);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SplashBinding>inflateInternal(inflater, R.layout.cf7, null, false, component);
  }

  public static SplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (SplashBinding)bind(component, view, R.layout.cf7);
  }
}
