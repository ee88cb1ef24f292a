/*
 * Maps the four text views of layout R.layout.b6j to typed fields, so callers can set text without
 * searching the view tree. Each inflate overload ends in ViewDataBinding.inflateInternal with that
 * id and each bind overload in ViewDataBinding.bind. The versions without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class ProgressItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView caption;

  /**
   * Stores the four text views in the order given. As the fields are final, this is the only point
   * where they are assigned.
   */
  protected ProgressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title,
      TextView label,
      TextView percent,
      TextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.label = label;
    this.percent = percent;
    this.caption = caption;
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component, so both produce an R.layout.b6j
    // tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProgressItemBinding>inflateInternal(inflater, R.layout.b6j, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Root is null and attachToRoot is false here, so the new hierarchy is returned unattached and
    // the caller must place it in a parent.
    return ViewDataBinding.<ProgressItemBinding>inflateInternal(inflater, R.layout.b6j, null, false, component);
  }

  public static ProgressItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from R.layout.b6j; the layout id passed along tells the
    // library how to map its children onto the four fields.
    return (ProgressItemBinding)bind(component, view, R.layout.b6j);
  }
}
