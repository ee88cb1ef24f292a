/*
 * Holds final references to the six views of layout hyx and offers two ways to get them: inflate
 * builds the layout from scratch, and bind wraps a view tree that was inflated earlier. The
 * overloads that take no component fetch DataBindingUtil.getDefaultComponent() and hand it to the
 * deprecated ones, so every path ends in inflateInternal or bind with the same layout id.
 */
package app.ui.binding6;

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

public abstract class AdHostBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final ImageView closeView;

  /**
   * Protected, so it is reached through a subclass that has already found each view. The local
   * field count is passed up so ViewDataBinding can size its list of observed fields.
   */
  protected AdHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mediaContainer,
      ImageView iconView,
      TextView titleView,
      TextView descView,
      ImageView logoView,
      ImageView closeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaContainer = mediaContainer;
    this.iconView = iconView;
    this.titleView = titleView;
    this.descView = descView;
    this.logoView = logoView;
    this.closeView = closeView;
  }

  @NonNull
  public static AdHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only lends layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<AdHostBinding>inflateInternal(inflater, R.layout.hyx, root, attachToRoot, component);
  }

  @NonNull
  public static AdHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdHostBinding>inflateInternal(inflater, R.layout.hyx, null, false, component);
  }

  public static AdHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdHostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from layout hyx; a view of another layout does not yield
    // this binding type.
    return (AdHostBinding)bind(component, view, R.layout.hyx);
  }
}
