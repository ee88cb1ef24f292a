/*
 * Binding base for a layout with six views held as final public fields. These are a
 * CustomProgressView, a LinearLayout, an ImageView, two TextViews and a RecyclerView. Each inflate
 * overload reaches inflateInternal with the layout id, and each bind overload reaches bind with
 * the same id. The data binding mapper then builds the subclass for that id, which passes in the
 * located views. Overloads without a component argument use the default component.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding5.CustomProgressView;
import com.ralsaria.android.R;

public abstract class LoadingBinding extends ViewDataBinding {
  @NonNull
  public final CustomProgressView toolbarBinding;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView spinnerView;

  @NonNull
  public final TextView percentView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass supplies all six views in this order; the two TextView parameters can be swapped
   * without a compile error, so their order must match the layout.
   */
  protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomProgressView toolbarBinding,
      LinearLayout contentView,
      ImageView spinnerView,
      TextView percentView,
      TextView messageView,
      RecyclerView recyclerView) {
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
    // Supplies the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree joins root; when false, root only provides layout
    // params, and a null root provides none.
    return ViewDataBinding.<LoadingBinding>inflateInternal(inflater, R.layout.ptr, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to add the view.
    return ViewDataBinding.<LoadingBinding>inflateInternal(inflater, R.layout.ptr, null, false, component);
  }

  public static LoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id must be the one the view was inflated from, because the mapper picks the
    // implementation by it.
    return (LoadingBinding)bind(component, view, R.layout.ptr);
  }
}
