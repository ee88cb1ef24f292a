/*
 * Maps layout R.layout.ndf onto four typed fields, one image view and three text views. Inflation
 * goes through ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind, always
 * with that layout id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class SummaryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView expires;

  /**
   * Stores the four located views in field order after the superclass call. Each final field is
   * set once and never reassigned.
   */
  protected SummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      TextView title,
      TextView size,
      TextView expires) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.size = size;
    this.expires = expires;
  }

  @NonNull
  public static SummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the R.layout.ndf tree to root now. False with a non-null root only
    // borrows root's layout parameters.
    return ViewDataBinding.<SummaryItemBinding>inflateInternal(inflater, R.layout.ndf, root, attachToRoot, component);
  }

  @NonNull
  public static SummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Root is null and attachToRoot is false, so the returned view is unattached until the caller
    // adds it.
    return ViewDataBinding.<SummaryItemBinding>inflateInternal(inflater, R.layout.ndf, null, false, component);
  }

  public static SummaryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SummaryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an R.layout.ndf tree; the library uses that id to find the four views
    // before the cast.
    return (SummaryItemBinding)bind(component, view, R.layout.ndf);
  }
}
