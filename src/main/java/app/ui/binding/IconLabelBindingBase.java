/*
 * Base data binding for layout R.layout.qlu that holds its icon ImageView and label TextView,
 * which IconListItemBinding fills through the protected constructor. Every static inflate and bind
 * overload ends in ViewDataBinding with the qlu id. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

import com.ralsaria.android.R;

public abstract class IconLabelBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * The icon and label arguments are the views that the subclass took from the inflated tree. They
   * are stored once and never changed.
   */
  protected IconLabelBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  @NonNull
  public static IconLabelBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.qlu, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static IconLabelBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<IconLabelBindingBase>inflateInternal(inflater, R.layout.qlu, root, attachToRoot, component);
  }

  @NonNull
  public static IconLabelBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.qlu, null, false, component)
   */
  @NonNull
  @Deprecated
  public static IconLabelBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the layout is detached and has no parent layout parameters.
    return ViewDataBinding.<IconLabelBindingBase>inflateInternal(inflater, R.layout.qlu, null, false, component);
  }

  /**
   * Wraps a view already inflated from qlu instead of inflating a new one.
   */
  public static IconLabelBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static IconLabelBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (IconLabelBindingBase)bind(component, view, R.layout.qlu);
  }
}
