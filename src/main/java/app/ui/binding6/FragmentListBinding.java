/*
 * Exposes the recyclerView, emptyView and adContainer views of layout jcb as final fields. inflate
 * builds jcb fresh, and bind wraps an existing jcb tree. Every overload ends in one of those two
 * library calls with layout jcb.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsaria.android.R;

public abstract class FragmentListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * All three arguments have different types, so the compiler rejects a wrong order.
   */
  protected FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      View emptyView,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.adContainer = adContainer;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding that the data binding mapper creates for jcb, typed by the
    // generic argument.
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.jcb, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.jcb, null, false, component);
  }

  /**
   * Passes the default component, which is null unless one was set through
   * DataBindingUtil.setDefaultComponent.
   */
  public static FragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentListBinding)bind(component, view, R.layout.jcb);
  }
}
