/*
 * Binding base for a row layout that holds an ImageView and three TextViews, all kept as final
 * public fields. Every inflate overload funnels into inflateInternal with the layout id, and every
 * bind overload funnels into bind with that id, using the default component when none is given.
 * The generated subclass for the id locates the views and passes them to the constructor.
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

public abstract class ItemRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView actionButton;

  /**
   * Three of the four parameters are TextViews, so their order in the subclass call decides which
   * field gets which view.
   */
  protected ItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView,
      TextView summaryText,
      TextView statusText,
      TextView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.summaryText = summaryText;
    this.statusText = statusText;
    this.actionButton = actionButton;
  }

  @NonNull
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component so both public paths share one implementation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root provides layout params only, which
    // suits adapters that attach the view themselves.
    return ViewDataBinding.<ItemRowBinding>inflateInternal(inflater, R.layout.kew, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is not attached anywhere.
    return ViewDataBinding.<ItemRowBinding>inflateInternal(inflater, R.layout.kew, null, false, component);
  }

  public static ItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from this layout instead of inflating a new one.
    return (ItemRowBinding)bind(component, view, R.layout.kew);
  }
}
