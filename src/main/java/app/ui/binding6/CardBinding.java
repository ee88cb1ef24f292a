/*
 * Binds the icon, title, subtitle and size views of layout lzk to final fields, so callers reach
 * them without findViewById. Each public factory without a component forwards to its deprecated
 * twin with the default component, which then inflates or binds layout lzk.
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

public abstract class CardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView size;

  /**
   * title, subtitle and size are all TextViews, so the compiler cannot catch them passed in the
   * wrong order; a swapped call would point each field at the wrong view.
   */
  protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      TextView title,
      TextView subtitle,
      TextView size) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.size = size;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, attaching is left to the caller, and root only supplies layout
    // parameters.
    return ViewDataBinding.<CardBinding>inflateInternal(inflater, R.layout.lzk, root, attachToRoot, component);
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CardBinding>inflateInternal(inflater, R.layout.lzk, null, false, component);
  }

  public static CardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardBinding bind(@NonNull View view, @Nullable Object component) {
    // Yields this type only if the view was inflated from layout lzk, because the lookup is keyed
    // by that layout id.
    return (CardBinding)bind(component, view, R.layout.lzk);
  }
}
