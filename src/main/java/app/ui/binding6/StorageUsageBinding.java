/*
 * Binds layout R.layout.voq to eleven typed fields: nine text views and two FrameLayout
 * containers. Inflate overloads end in ViewDataBinding.inflateInternal and bind overloads in
 * ViewDataBinding.bind, each keyed on that layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so every instance is a subclass
 * that passes in the located views.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class StorageUsageBinding extends ViewDataBinding {
  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView usedSizeText;

  @NonNull
  public final TextView freeSizeText;

  @NonNull
  public final TextView itemCountText;

  @NonNull
  public final TextView sizeLabelText;

  @NonNull
  public final TextView totalLabelText;

  @NonNull
  public final TextView usageSummaryText;

  @NonNull
  public final FrameLayout anchorLayout;

  @NonNull
  public final TextView anchorButton;

  @NonNull
  public final FrameLayout highlightContainer;

  /**
   * Receives the eleven located views in the same order as the fields. The parameter order must
   * match that order, because each is assigned positionally to the field of the same name.
   */
  protected StorageUsageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView totalText,
      TextView descriptionText,
      TextView usedSizeText,
      TextView freeSizeText,
      TextView itemCountText,
      TextView sizeLabelText,
      TextView totalLabelText,
      TextView usageSummaryText,
      FrameLayout anchorLayout,
      TextView anchorButton,
      FrameLayout highlightContainer) {
    // The superclass gets the component, root view and local field count before any field is
    // assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.totalText = totalText;
    this.descriptionText = descriptionText;
    this.usedSizeText = usedSizeText;
    this.freeSizeText = freeSizeText;
    this.itemCountText = itemCountText;
    this.sizeLabelText = sizeLabelText;
    this.totalLabelText = totalLabelText;
    this.usageSummaryText = usageSummaryText;
    this.anchorLayout = anchorLayout;
    this.anchorButton = anchorButton;
    this.highlightContainer = highlightContainer;
  }

  @NonNull
  public static StorageUsageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component, so both produce the same
    // R.layout.voq tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StorageUsageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the tree is added to root now. If false with a non-null root, only
    // root's layout parameters are applied.
    return ViewDataBinding.<StorageUsageBinding>inflateInternal(inflater, R.layout.voq, root, attachToRoot, component);
  }

  @NonNull
  public static StorageUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StorageUsageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the caller must add getRoot() to a container.
    return ViewDataBinding.<StorageUsageBinding>inflateInternal(inflater, R.layout.voq, null, false, component);
  }

  public static StorageUsageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StorageUsageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an R.layout.voq tree, since that id tells the library how to
    // locate all eleven views before the cast.
    return (StorageUsageBinding)bind(component, view, R.layout.voq);
  }
}
