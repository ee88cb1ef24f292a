package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class PageListBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View backgroundView;

  @NonNull
  public final app.ui.binding5.CustomProgressView toolbarInclude;

  @NonNull
  public final android.widget.TextView headerText;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView confirmButton;

  protected PageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View backgroundView,
      app.ui.binding5.CustomProgressView toolbarInclude,
      android.widget.TextView headerText,
      android.widget.TextView subtitleText,
      android.widget.ProgressBar progressBar,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.toolbarInclude = toolbarInclude;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static PageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PageListBinding>inflateInternal(inflater, R.layout.y3a, root, attachToRoot, component);
  }

  @NonNull
  public static PageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PageListBinding>inflateInternal(inflater, R.layout.y3a, null, false, component);
  }

  public static PageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageListBinding bind(@NonNull View view, @Nullable Object component) {
    return (PageListBinding)bind(component, view, R.layout.y3a);
  }
}
