/*
 * Gives typed access to the six views of layout R.layout.ffj and creates or attaches that binding
 * through the data-binding library. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.ffj, and both bind overloads end in the base class bind with the same id. The
 * forms without a component argument pass DataBindingUtil.getDefaultComponent(). The class is
 * abstract, so these factories can only return an instance of a concrete subclass; LayoutBinder11
 * is one, and it fills these fields from the views it maps.
 */
package app.binding.generated;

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

public abstract class PromoBannerBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final TextView title;

  /**
   * The base constructor must run first, and each view is then stored once in a final field.
   * Subclasses must pass the views in this parameter order: swapping two of the same type, such as
   * desc and title, would still compile but expose each view under the other's name.
   */
  protected PromoBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton,
      ImageView close,
      TextView desc,
      ImageView logo,
      FrameLayout mediaContainer,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.close = close;
    this.desc = desc;
    this.logo = logo;
    this.mediaContainer = mediaContainer;
    this.title = title;
  }

  @NonNull
  public static PromoBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.ffj, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PromoBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PromoBannerBinding>inflateInternal(inflater, R.layout.ffj, root, attachToRoot, component);
  }

  @NonNull
  public static PromoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.ffj, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PromoBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<PromoBannerBinding>inflateInternal(inflater, R.layout.ffj, null, false, component);
  }

  public static PromoBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PromoBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so this cast throws ClassCastException if the
    // object made for R.layout.ffj is of another class.
    return (PromoBannerBinding)bind(component, view, R.layout.ffj);
  }
}
