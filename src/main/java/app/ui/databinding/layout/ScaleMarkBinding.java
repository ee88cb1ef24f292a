/*
 * Declares typed handles to the eight views of a layout with two text labels, a running-border
 * view, a close button, a frame container, an image and a mark view under a constraint layout.
 * Static factories inflate or bind R.layout.azb and cast the result to this class. Calls without a
 * component fall back to DataBindingUtil.getDefaultComponent().
 */
package app.ui.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.RunningBorderView;
import androidx.appcompat.widget.fontscale.FontScaleMarkView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

/**
 * Abstract, so instances come only from the factories below. Those factories go through the
 * data-binding helpers, and the helpers choose the concrete class.
 */
public abstract class ScaleMarkBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final RunningBorderView borderView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView markImage;

  @NonNull
  public final FontScaleMarkView markView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Arguments after _localFieldCount are stored in declaration order with no checks. A subclass
   * must pass them in exactly this order, because leftText and rightText share a type and a swap
   * would not be caught by the compiler.
   */
  public ScaleMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftText, TextView rightText, RunningBorderView borderView,
      ImageButton closeButton, FrameLayout frameContainer, ImageView markImage,
      FontScaleMarkView markView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = leftText;
    this.rightText = rightText;
    this.borderView = borderView;
    this.closeButton = closeButton;
    this.frameContainer = frameContainer;
    this.markImage = markImage;
    this.markView = markView;
    this.rootLayout = rootLayout;
  }

  @Deprecated
  public static ScaleMarkBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the binding created for R.layout.azb being of this class.
    return (ScaleMarkBinding)bind(bindingComponent, view, R.layout.azb);
  }

  @Deprecated
  @NonNull
  public static ScaleMarkBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Creates a new view tree. When attachToRoot is true the tree is added to root. Otherwise root
    // only supplies layout parameters.
    return (ScaleMarkBinding)inflateInternal(inflater, R.layout.azb, root, attachToRoot, bindingComponent);
  }

  public static ScaleMarkBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScaleMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as inflateWithComponent, but with the default component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScaleMarkBinding inflateDefault(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToRoot is false, so the caller must attach getRoot() to a
    // container.
    return inflateUnattached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScaleMarkBinding inflateUnattached(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ScaleMarkBinding)inflateInternal(inflater, R.layout.azb, null, false, bindingComponent);
  }
}
