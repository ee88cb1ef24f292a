/*
 * Exposes an ImageView and a TextView from one layout resource as final fields. Callers either
 * inflate a fresh tree with an inflate overload or wrap an existing view with bind. Each of these
 * paths reaches ViewDataBinding with the same layout id. The concrete subclass that the mapper
 * builds for that id then fills the fields through the constructor.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class IconLabelItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * The subclass hands in views it has already located; the base constructor records the root and
   * the count of observable fields.
   */
  protected IconLabelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
  }

  @NonNull
  public static IconLabelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component so the deprecated four-argument form does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconLabelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IconLabelItemBinding>inflateInternal(inflater, R.layout.uv_, root, attachToRoot, component);
  }

  @NonNull
  public static IconLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconLabelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller owns where the view is added.
    return ViewDataBinding.<IconLabelItemBinding>inflateInternal(inflater, R.layout.uv_, null, false, component);
  }

  public static IconLabelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IconLabelItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast relies on the mapper returning this layout's
    // subclass.
    return (IconLabelItemBinding)bind(component, view, R.layout.uv_);
  }
}
