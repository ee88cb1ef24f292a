/*
 * Wraps one layout resource that holds an ImageView and two TextViews, keeping them as final
 * public fields. The static inflate overloads add defaults for a missing parent or component and
 * then call inflateInternal with the layout id. The bind overloads do the same for a view that
 * already exists. In both cases the generated subclass supplies the found views to the protected
 * constructor.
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

public abstract class IconTextItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView tag;

  /**
   * The argument order must match the order the generated subclass passes its views, since all
   * three are typed as views and none is checked here.
   */
  protected IconTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      TextView label,
      TextView tag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
    this.tag = tag;
  }

  @NonNull
  public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only provides
    // layout params.
    return ViewDataBinding.<IconTextItemBinding>inflateInternal(inflater, R.layout.b3l, root, attachToRoot, component);
  }

  @NonNull
  public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root view is detached.
    return ViewDataBinding.<IconTextItemBinding>inflateInternal(inflater, R.layout.b3l, null, false, component);
  }

  public static IconTextItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IconTextItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from this layout id.
    return (IconTextItemBinding)bind(component, view, R.layout.b3l);
  }
}
