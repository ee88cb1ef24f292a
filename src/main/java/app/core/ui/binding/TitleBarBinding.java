/*
 * Binds the title bar layout R.layout.fs4 and exposes its container, two icons and title as
 * fields. Each inflate overload ends in inflateInternal with that layout, and each bind overload
 * casts the result of ViewDataBinding.bind for it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.core.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsaria.android.R;

public abstract class TitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Subclasses pass in the views of the inflated layout; the fields are final, so they are set
   * only here.
   */
  protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container,
      ImageView leftIcon,
      TextView title,
      ImageView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.leftIcon = leftIcon;
    this.title = title;
    this.rightIcon = rightIcon;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleBarBinding>inflateInternal(inflater, R.layout.fs4, root, attachToRoot, component);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated bar is left unattached for the caller
    // to add.
    return ViewDataBinding.<TitleBarBinding>inflateInternal(inflater, R.layout.fs4, null, false, component);
  }

  public static TitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for view with layout fs4, and the result is cast to this type.
    return (TitleBarBinding)bind(component, view, R.layout.fs4);
  }
}
