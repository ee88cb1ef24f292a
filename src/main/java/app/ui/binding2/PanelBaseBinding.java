/*
 * Declares the binding type of layout R.layout.cj_, which exposes three views in final fields: a
 * check box, a linear layout and a recycler view. Each inflate or bind overload without a
 * component passes DataBindingUtil.getDefaultComponent() to the matching overload that takes one.
 * That overload hands R.layout.cj_ to ViewDataBinding for inflating or binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsaria.android.R;

public abstract class PanelBaseBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox optOutSwitch;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The views come in the order check box, linear layout, recycler view, and a subclass must pass
   * them in that order.
   */
  protected PanelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox optOutSwitch,
      LinearLayout contentLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optOutSwitch = optOutSwitch;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PanelBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PanelBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.cj_ under root, attaching only when attachToRoot is true,
    // and returns the binding cast to this type.
    return ViewDataBinding.<PanelBaseBinding>inflateInternal(inflater, R.layout.cj_, root, attachToRoot, component);
  }

  @NonNull
  public static PanelBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PanelBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no parent layout parameters and stays detached.
    return ViewDataBinding.<PanelBaseBinding>inflateInternal(inflater, R.layout.cj_, null, false, component);
  }

  public static PanelBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PanelBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding a view not inflated from R.layout.cj_ gives a binding that is not this type, or
    // none.
    return (PanelBaseBinding)bind(component, view, R.layout.cj_);
  }
}
