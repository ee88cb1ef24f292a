/*
 * Base binding type for layout R.layout.uqz with thirteen final view references: six text views,
 * three image views, three FrameLayouts and one plain View. A subclass fills every field once
 * through the protected constructor. The static inflate methods create the layout and bind wraps
 * an existing view inflated from it. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the versions that take one.
 */
package app.ui.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class BannerBindingC extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final FrameLayout badgeContainer;

  @NonNull
  public final TextView buttonView;

  @NonNull
  public final ImageView close;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView mark;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final TextView subtitleView;

  /**
   * title and titleView are separate fields, each holding the view for its own id.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleView;

  /**
   * Thirteen view arguments in alphabetical field order. A subclass passing them by position must
   * match it exactly: the six TextViews, the three ImageViews and the three FrameLayouts each
   * share a type, so a swap inside a group compiles unnoticed.
   */
  protected BannerBindingC(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton,
      FrameLayout badgeContainer,
      TextView buttonView,
      ImageView close,
      View dividerView,
      ImageView iconView,
      FrameLayout imageContainer,
      ImageView logo,
      TextView mark,
      FrameLayout mediaContainer,
      TextView subtitleView,
      TextView title,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.badgeContainer = badgeContainer;
    this.buttonView = buttonView;
    this.close = close;
    this.dividerView = dividerView;
    this.iconView = iconView;
    this.imageContainer = imageContainer;
    this.logo = logo;
    this.mark = mark;
    this.mediaContainer = mediaContainer;
    this.subtitleView = subtitleView;
    this.title = title;
    this.titleView = titleView;
  }

  @NonNull
  public static BannerBindingC inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component on. root and attachToRoot go to the inflater unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.uqz, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BannerBindingC inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BannerBindingC>inflateInternal(inflater, R.layout.uqz, root, attachToRoot, component);
  }

  @NonNull
  public static BannerBindingC inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.uqz, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BannerBindingC inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return ViewDataBinding.<BannerBindingC>inflateInternal(inflater, R.layout.uqz, null, false, component);
  }

  public static BannerBindingC bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static BannerBindingC bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view's binding is of another type.
    return (BannerBindingC)bind(component, view, R.layout.uqz);
  }
}
