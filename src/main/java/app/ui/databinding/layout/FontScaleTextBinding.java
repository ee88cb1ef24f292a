/*
 * Gives typed access to a layout of three text views inside a constraint layout, with static entry
 * points that either inflate that layout or bind an already inflated tree. Each factory ends in
 * one of two data-binding helpers: inflateInternal builds a new view tree and bind wraps an
 * existing one. Both use R.layout.z, and the result is cast to this type. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), which is null unless a default
 * component has been set.
 */
package app.ui.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class FontScaleTextBinding extends ViewDataBinding {
  @NonNull
  public final FontScaleTextView firstText;

  @NonNull
  public final FontScaleTextView secondText;

  @NonNull
  public final FontScaleTextView thirdText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A subclass locates the views and passes them in. The first three arguments go unchanged to
   * ViewDataBinding, and each view is stored exactly as given.
   */
  public FontScaleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontScaleTextView firstText, FontScaleTextView secondText, FontScaleTextView thirdText,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.rootLayout = rootLayout;
  }

  @Deprecated
  public static FontScaleTextBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view tree that is already inflated instead of creating one. The cast assumes the
    // binding produced for R.layout.z is of this class.
    return (FontScaleTextBinding)bind(bindingComponent, view, R.layout.z);
  }

  @Deprecated
  @NonNull
  public static FontScaleTextBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters. When it is true, the
    // inflated tree is also added to root.
    return (FontScaleTextBinding)inflateInternal(inflater, R.layout.z, root, attachToRoot, bindingComponent);
  }

  public static FontScaleTextBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FontScaleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FontScaleTextBinding inflateDefault(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the new root gets no parent layout
    // parameters. The caller must add getRoot() to a container.
    return inflateUnattached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FontScaleTextBinding inflateUnattached(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FontScaleTextBinding)inflateInternal(inflater, R.layout.z, null, false, bindingComponent);
  }
}
