/*
 * Base binding type for layout R.layout.m8r, whose fields hold the root ConstraintLayout and seven
 * child views. ToolbarBinding subclasses it: that class maps views into numbered slots, then
 * passes the root as itemRoot followed by slots 1 to 7, matching this constructor's parameter
 * order. The static inflate methods create the m8r layout, and bind wraps an existing view. The
 * default-component overloads forward to the versions that take a component.
 */
package app.ui.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class ExitViewModel extends ViewDataBinding {
  /**
   * itemRoot is the root view itself, and ToolbarBinding clears its tag right after construction.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The order is itemRoot first, then the children alphabetically. ToolbarBinding's slot table
   * numbers those children 1 to 7 in this same order, so adding or removing a view means changing
   * both places together.
   */
  protected ExitViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemRoot,
      TextView actionButton,
      ImageView avatarImage,
      TextView badgeText,
      TextView extraText,
      ImageView iconImage,
      TextView subtitleText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.actionButton = actionButton;
    this.avatarImage = avatarImage;
    this.badgeText = badgeText;
    this.extraText = extraText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static ExitViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.m8r, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ExitViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The m8r id is fixed here; root and attachToRoot pass straight through to inflateInternal.
    return ViewDataBinding.<ExitViewModel>inflateInternal(inflater, R.layout.m8r, root, attachToRoot, component);
  }

  @NonNull
  public static ExitViewModel inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.m8r, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ExitViewModel inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<ExitViewModel>inflateInternal(inflater, R.layout.m8r, null, false, component);
  }

  public static ExitViewModel bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ExitViewModel bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException when the view's binding is not an ExitViewModel.
    return (ExitViewModel)bind(component, view, R.layout.m8r);
  }
}
