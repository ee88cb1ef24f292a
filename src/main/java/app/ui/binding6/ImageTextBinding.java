/*
 * Holds typed references to two image views and a text view of the R.layout.g3j layout, plus a
 * bindable SelectableIcon view model, and offers static ways to get a binding. The inflate
 * overloads build the views and binding together, and bind wraps a view that already exists. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * deprecated form that takes one. Storing the view model and refreshing the views are left to a
 * subclass through setViewModel.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.image.cache.entry.SelectableIcon;
import com.ralsaria.android.R;

public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView titleText;

  @Bindable
  public SelectableIcon viewModel;

  public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ImageView arrowImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable SelectableIcon viewModel);

  @Nullable
  public SelectableIcon getViewModel() {
    return viewModel;
  }

  @Deprecated
  @NonNull
  public static ImageTextBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ImageTextBinding>inflateInternal(inflater, R.layout.g3j, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  public static ImageTextBinding bindWithTag(@NonNull View _root,
      @Nullable Object _bindingComponent) {
    // The cast holds only when _root was inflated from R.layout.g3j.
    return (ImageTextBinding)bind(_bindingComponent, _root, R.layout.g3j);
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDefault(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageTextBinding inflateDefault(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With no parent and attachToRoot false, the root comes back detached and its layout params
    // are not resolved against any parent, so the caller must add it to a parent.
    return ViewDataBinding.<ImageTextBinding>inflateInternal(inflater, R.layout.g3j, null, false, _bindingComponent);
  }

  public static ImageTextBinding bind(@NonNull View _root) {
    return bindWithTag(_root, DataBindingUtil.getDefaultComponent());
  }
}
