package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class TaldeViaBinding extends ViewDataBinding {
  @NonNull
  public final com.ralsaria.app.TitleBarView titleBar;

  @NonNull
  public final android.widget.TextView daysText;

  @NonNull
  public final android.widget.TextView weekdayText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView actionView;

  @NonNull
  public final android.widget.FrameLayout actionContainer;

  @NonNull
  public final com.quararo.TaldeViaView pickerView;

  @NonNull
  public final com.ui.widget.DateCheckView dateCheckView;

  @Bindable
  protected app.core.ui.settings.live.NetworkStatusViewModel mViewModel;

  protected TaldeViaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralsaria.app.TitleBarView titleBar,
      android.widget.TextView daysText,
      android.widget.TextView weekdayText,
      android.widget.TextView titleText,
      android.widget.TextView actionView,
      android.widget.FrameLayout actionContainer,
      com.quararo.TaldeViaView pickerView,
      com.ui.widget.DateCheckView dateCheckView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.daysText = daysText;
    this.weekdayText = weekdayText;
    this.titleText = titleText;
    this.actionView = actionView;
    this.actionContainer = actionContainer;
    this.pickerView = pickerView;
    this.dateCheckView = dateCheckView;
  }

  public abstract void setViewModel(@Nullable app.core.ui.settings.live.NetworkStatusViewModel viewModel);

  @Nullable
  public app.core.ui.settings.live.NetworkStatusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TaldeViaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaldeViaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TaldeViaBinding>inflateInternal(inflater, R.layout.t4a, root, attachToRoot, component);
  }

  @NonNull
  public static TaldeViaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaldeViaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TaldeViaBinding>inflateInternal(inflater, R.layout.t4a, null, false, component);
  }

  public static TaldeViaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaldeViaBinding bind(@NonNull View view, @Nullable Object component) {
    return (TaldeViaBinding)bind(component, view, R.layout.t4a);
  }
}
