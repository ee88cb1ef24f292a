/*
 * Base data binding for layout R.layout.oc3 with three views: the imgClose ImageView, the list
 * RecyclerView and the txtTitle TextView. IconLabelItemBinding sets them once through the
 * protected constructor. Every static inflate and bind overload leads to ViewDataBinding with the
 * oc3 id, and the ones without a component pass DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsaria.android.R;

public abstract class IconListBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView txtTitle;

  /**
   * The subclass passes the views already cast, after reading them from the mapped bindings array.
   */
  protected IconListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose,
      RecyclerView list,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.list = list;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static IconListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.oc3, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static IconListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root at once; with false, root is used only
    // for layout parameters.
    return ViewDataBinding.<IconListBindingBase>inflateInternal(inflater, R.layout.oc3, root, attachToRoot, component);
  }

  @NonNull
  public static IconListBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.oc3, null, false, component)
   */
  @NonNull
  @Deprecated
  public static IconListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false inflate the layout detached.
    return ViewDataBinding.<IconListBindingBase>inflateInternal(inflater, R.layout.oc3, null, false, component);
  }

  /**
   * Wraps an already inflated view using the default component.
   */
  public static IconListBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static IconListBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (IconListBindingBase)bind(component, view, R.layout.oc3);
  }
}
