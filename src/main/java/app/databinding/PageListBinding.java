/*
 * Gives typed access to seven views of the R.layout.y3a layout, among them a RecyclerView and a
 * CustomProgressView, stored once by the protected constructor. The static inflate and bind
 * helpers form two chains: the overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward to @Deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.y3a.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding5.CustomProgressView;
import com.ralsaria.android.R;

public abstract class PageListBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final CustomProgressView toolbarInclude;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView confirmButton;

  protected PageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView,
      CustomProgressView toolbarInclude,
      TextView headerText,
      TextView subtitleText,
      ProgressBar progressBar,
      RecyclerView recyclerView,
      TextView confirmButton) {
    // The seven views are assigned in parameter order with no check; _localFieldCount goes to the
    // base class as the number of observed fields.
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
    // inflateInternal inflates R.layout.y3a with the given parent and returns the binding created
    // for it.
    return ViewDataBinding.<PageListBinding>inflateInternal(inflater, R.layout.y3a, root, attachToRoot, component);
  }

  @NonNull
  public static PageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the view is created detached.
    return ViewDataBinding.<PageListBinding>inflateInternal(inflater, R.layout.y3a, null, false, component);
  }

  public static PageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view is a PageListBinding.
    return (PageListBinding)bind(component, view, R.layout.y3a);
  }
}
