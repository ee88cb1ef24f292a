package app.main.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class UsageAccessBinding extends ViewDataBinding {
  @NonNull
  public final com.ralsaria.app.TitleBarView titleBar;

  @NonNull
  public final android.widget.TextView summaryText;

  @NonNull
  public final android.widget.TextView primaryTimeText;

  @NonNull
  public final android.widget.TextView secondaryTimeText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected UsageAccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralsaria.app.TitleBarView titleBar,
      android.widget.TextView summaryText,
      android.widget.TextView primaryTimeText,
      android.widget.TextView secondaryTimeText,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.summaryText = summaryText;
    this.primaryTimeText = primaryTimeText;
    this.secondaryTimeText = secondaryTimeText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static UsageAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UsageAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UsageAccessBinding>inflateInternal(inflater, R.layout.v0w, root, attachToRoot, component);
  }

  @NonNull
  public static UsageAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UsageAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UsageAccessBinding>inflateInternal(inflater, R.layout.v0w, null, false, component);
  }

  public static UsageAccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UsageAccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (UsageAccessBinding)bind(component, view, R.layout.v0w);
  }
}
