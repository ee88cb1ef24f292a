/*
 * Holds typed references to the four views of layout R.layout.icw: two text views, an image view
 * and a plain view. Inflating runs through ViewDataBinding.inflateInternal and attaching an
 * existing view through ViewDataBinding.bind, both keyed on that layout id. Each overload without
 * a component passes DataBindingUtil.getDefaultComponent().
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

public abstract class SelectableItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * A subclass calls this with the located views in field order. The superclass call comes first,
   * then each final field is set exactly once.
   */
  protected SelectableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount,
      View divider,
      ImageView icon,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.divider = divider;
    this.icon = icon;
    this.name = name;
  }

  @NonNull
  public static SelectableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Equivalent to the four-argument form with the default component. attachToRoot true adds the
    // result to root at once, while false only uses root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.icw, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SelectableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectableItemBinding>inflateInternal(inflater, R.layout.icw, root, attachToRoot, component);
  }

  @NonNull
  public static SelectableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view comes back detached and the caller must place it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.icw, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SelectableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SelectableItemBinding>inflateInternal(inflater, R.layout.icw, null, false, component);
  }

  public static SelectableItemBinding bind(@NonNull View view) {
    // Binds with the default component; the view must be the root of an R.layout.icw tree for the
    // four fields to be found.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SelectableItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SelectableItemBinding)bind(component, view, R.layout.icw);
  }
}
