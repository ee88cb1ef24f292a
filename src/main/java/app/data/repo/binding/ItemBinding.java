/*
 * Abstract typed holder for the R.layout.w5_ layout: it exposes a FrameLayout cardView, a
 * ConstraintLayout container, a plain View indicator, a TextView sizeText and an ImageView
 * thumbnail, each set once by a concrete subclass through the protected constructor. The
 * three-argument and one-argument inflate overloads pass DataBindingUtil's default component to
 * their four- and two-argument forms, which call ViewDataBinding.inflateInternal with w5_; bind
 * works the same way through the component.
 */
package app.data.repo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class ItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final ImageView thumbnail;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cardView,
      ConstraintLayout container,
      View indicator,
      TextView sizeText,
      ImageView thumbnail) {
    // The five views are passed in the layout's declared order and must be of the listed widget
    // types.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.container = container;
    this.indicator = indicator;
    this.sizeText = sizeText;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.w5_, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.w5_, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.w5_, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.w5_, null, false, component);
  }

  public static ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.w5_; the cast narrows the binding the component returns for
    // that id.
    return (ItemBinding)bind(component, view, R.layout.w5_);
  }
}
