/*
 * Declares typed access to a prompt layout: caption, confirm, message and title TextViews, an icon
 * ImageView and a ConstraintLayout holding the content. A subclass supplies the views in the
 * constructor's parameter order, and this class only stores them in final fields. Instances come
 * either from the static inflate overloads, which inflate the layout, or from the bind overloads,
 * which wrap a view already inflated from it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package app.sdk.ui.binding;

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

public abstract class PromptBinding extends ViewDataBinding {
  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order is fixed; swapping two of the TextView arguments would still compile but
   * attach the wrong views to the fields.
   */
  protected PromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView captionText,
      TextView confirmButton,
      ConstraintLayout contentLayout,
      ImageView iconImage,
      TextView messageText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captionText = captionText;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @NonNull
  public static PromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.vgk, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PromptBinding>inflateInternal(inflater, R.layout.vgk, root, attachToRoot, component);
  }

  @NonNull
  public static PromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against a parent and
    // nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.vgk, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PromptBinding>inflateInternal(inflater, R.layout.vgk, null, false, component);
  }

  public static PromptBinding bind(@NonNull View view) {
    // Wraps an existing root view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PromptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from this layout.
    return (PromptBinding)bind(component, view, R.layout.vgk);
  }
}
