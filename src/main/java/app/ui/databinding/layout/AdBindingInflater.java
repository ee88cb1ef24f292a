/*
 * Base binding type for layout R.layout.g__, holding three text views, two image views and two
 * FrameLayout containers as final fields. A subclass sets them once through the protected
 * constructor. The static inflate methods build the layout, and bind wraps an existing view of it;
 * the overloads without a component pass DataBindingUtil.getDefaultComponent() on. BannerBindingA
 * has the same field set and order but names a different layout id, so the two types are not
 * interchangeable.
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

public abstract class AdBindingInflater extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView mark;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final TextView title;

  /**
   * Arguments follow the alphabetical field order, so adContainer comes second and mediaContainer
   * sixth. Those two are both FrameLayouts, so swapping them compiles but leaves each field
   * pointing at the other container.
   */
  protected AdBindingInflater(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton,
      FrameLayout adContainer,
      ImageView close,
      ImageView logo,
      TextView mark,
      FrameLayout mediaContainer,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.adContainer = adContainer;
    this.close = close;
    this.logo = logo;
    this.mark = mark;
    this.mediaContainer = mediaContainer;
    this.title = title;
  }

  @NonNull
  public static AdBindingInflater inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.g__, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AdBindingInflater inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this method inflates g__ regardless of what the caller
    // expects.
    return ViewDataBinding.<AdBindingInflater>inflateInternal(inflater, R.layout.g__, root, attachToRoot, component);
  }

  @NonNull
  public static AdBindingInflater inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.g__, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AdBindingInflater inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<AdBindingInflater>inflateInternal(inflater, R.layout.g__, null, false, component);
  }

  public static AdBindingInflater bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AdBindingInflater bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException when the view's binding is some other type.
    return (AdBindingInflater)bind(component, view, R.layout.g__);
  }
}
