/*
 * Holds typed references to the views of layout R.layout.t4a plus a bindable
 * NetworkStatusViewModel, and offers static ways to get an instance. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout, and each bind overload ends in
 * ViewDataBinding.bind with it. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to their component-taking twins. Because the
 * class is abstract, the object handed back is a concrete subclass, and that subclass must
 * implement setViewModel.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.ui.settings.live.NetworkStatusViewModel;
import com.quararo.TaldeViaView;
import com.ralsaria.app.TitleBarView;
import com.ui.widget.DateCheckView;
import com.ralsaria.android.R;

public abstract class TaldeViaBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView daysText;

  @NonNull
  public final TextView weekdayText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final FrameLayout actionContainer;

  @NonNull
  public final TaldeViaView pickerView;

  @NonNull
  public final DateCheckView dateCheckView;

  @Bindable
  protected NetworkStatusViewModel mViewModel;

  protected TaldeViaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarView titleBar,
      TextView daysText,
      TextView weekdayText,
      TextView titleText,
      TextView actionView,
      FrameLayout actionContainer,
      TaldeViaView pickerView,
      DateCheckView dateCheckView) {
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

  public abstract void setViewModel(@Nullable NetworkStatusViewModel viewModel);

  @Nullable
  public NetworkStatusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TaldeViaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last installed, and it
    // may be null. The component supplies any custom binding adapters the layout uses.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaldeViaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params to the inflated view. With true,
    // the view is also added to root, yet the binding returned still wraps the inflated layout,
    // not root.
    return ViewDataBinding.<TaldeViaBinding>inflateInternal(inflater, R.layout.t4a, root, attachToRoot, component);
  }

  @NonNull
  public static TaldeViaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaldeViaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false leaves the layout's root without parent layout params until
    // the caller adds it to a container.
    return ViewDataBinding.<TaldeViaBinding>inflateInternal(inflater, R.layout.t4a, null, false, component);
  }

  public static TaldeViaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaldeViaBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from R.layout.t4a; the cast holds
    // only for a view from that layout.
    return (TaldeViaBinding)bind(component, view, R.layout.t4a);
  }
}
