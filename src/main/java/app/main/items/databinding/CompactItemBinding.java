/*
 * Abstract binding for layout xv7 that exposes five views (emptyView, image, imageContainer,
 * overlay and titleText) as final fields, which a concrete subclass sets once. The static inflate
 * and bind overloads without a component pass DataBindingUtil's default one to the deprecated
 * overloads. Those give the layout id to ViewDataBinding and cast the result.
 */
package app.main.items.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class CompactItemBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView titleText;

  /**
   * The view arguments arrive already found in the inflated tree and are stored as given;
   * _localFieldCount goes to ViewDataBinding to size its table of observed values.
   */
  protected CompactItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyView,
      ImageView image,
      FrameLayout imageContainer,
      View overlay,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.image = image;
    this.imageContainer = imageContainer;
    this.overlay = overlay;
    this.titleText = titleText;
  }

  @NonNull
  public static CompactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.xv7, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CompactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CompactItemBinding>inflateInternal(inflater, R.layout.xv7, root, attachToRoot, component);
  }

  @NonNull
  public static CompactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view gets no layout params from one and is not attached; the caller
    // adds it later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.xv7, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CompactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CompactItemBinding>inflateInternal(inflater, R.layout.xv7, null, false, component);
  }

  /**
   * Looks up the binding of a view inflated from layout xv7 by that layout id.
   */
  public static CompactItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CompactItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CompactItemBinding)bind(component, view, R.layout.xv7);
  }
}
