/*
 * Binds layout ltk, which holds two ImageViews and three TextViews, and exposes each as a final
 * field. The inflate and bind overloads that take no component fetch DataBindingUtil's default one
 * and hand off to the overloads that take it. So creating this binding always ends in
 * inflateInternal or the base bind with layout ltk.
 */
package app.main.feature.batsave.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class ItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Only a subclass can call this. The five views arrive already looked up and are stored once,
   * never reassigned.
   */
  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkIcon,
      TextView badge,
      TextView titleText,
      TextView subtitleText,
      ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.badge = badge;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.ltk, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no root, the new view gets no layout params from a parent. The three-argument overload,
    // given a parent and false, supplies those params without attaching the view.
    return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.ltk, null, false, component);
  }

  public static ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBinding)bind(component, view, R.layout.ltk);
  }
}
