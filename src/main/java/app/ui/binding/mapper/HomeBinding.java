/*
 * Declares the binding type of layout R.layout.nfd, whose one exposed view is a recycler view kept
 * in a final field set by the constructor. Each inflate or bind overload without a component fills
 * in DataBindingUtil.getDefaultComponent(). It then forwards to the overload that takes one, which
 * hands the layout id to ViewDataBinding.
 */
package app.ui.binding.mapper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsaria.android.R;

public abstract class HomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned view is
    // not added to it.
    return ViewDataBinding.<HomeBinding>inflateInternal(inflater, R.layout.nfd, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeBinding>inflateInternal(inflater, R.layout.nfd, null, false, component);
  }

  public static HomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from R.layout.nfd; the cast relies on the binding made for
    // that layout being this type.
    return (HomeBinding)bind(component, view, R.layout.nfd);
  }
}
