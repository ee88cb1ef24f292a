package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class LoadingBinding extends ViewDataBinding {
  @NonNull
  public final app.ui.binding5.CustomProgressView toolbarBinding;

  @NonNull
  public final android.widget.LinearLayout contentView;

  @NonNull
  public final android.widget.ImageView spinnerView;

  @NonNull
  public final android.widget.TextView percentView;

  @NonNull
  public final android.widget.TextView messageView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      app.ui.binding5.CustomProgressView toolbarBinding,
      android.widget.LinearLayout contentView,
      android.widget.ImageView spinnerView,
      android.widget.TextView percentView,
      android.widget.TextView messageView,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.contentView = contentView;
    this.spinnerView = spinnerView;
    this.percentView = percentView;
    this.messageView = messageView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadingBinding>inflateInternal(inflater, R.layout.ptr, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoadingBinding>inflateInternal(inflater, R.layout.ptr, null, false, component);
  }

  public static LoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoadingBinding)bind(component, view, R.layout.ptr);
  }
}
