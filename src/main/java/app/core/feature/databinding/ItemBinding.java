/*
 * Binding for the R.layout.uik layout, whose root is a ConstraintLayout, exposing its two
 * ImageView children cover and image. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the ones with a component. Those inflate or bind
 * R.layout.uik and return a subclass that ViewDataBinding supplies for that layout.
 */
package app.core.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class ItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView image;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.image = image;
  }

  /**
   * Narrows the root view's type so callers get ConstraintLayout methods without a cast. The cast
   * throws ClassCastException if the layout's root were changed to another view type.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return (ConstraintLayout) super.getRoot();
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.uik, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.uik, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.uik, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root is not attached, and its layout_ attributes are not
    // resolved against any parent until a caller adds it.
    return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.uik, null, false, component);
  }

  public static ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what ViewDataBinding returns for this view and R.layout.uik to this type.
    return (ItemBinding)bind(component, view, R.layout.uik);
  }
}
