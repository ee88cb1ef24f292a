/*
 * Abstract data-binding class for the layout R.layout.cf7: it holds five non-null views (a date
 * text, two button texts, a check box and a picker container) and static factories that inflate or
 * bind that layout. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads, which reach ViewDataBinding's inflateInternal or bind with the cf7
 * layout id. A generated subclass supplies the views.
 */
package core.common.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class SplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FrameLayout pickerContainer;

  /**
   * The subclass finds these views in the inflated layout; _localFieldCount tells ViewDataBinding
   * how many observable fields it tracks.
   */
  protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText,
      TextView clearButton,
      TextView confirmButton,
      CheckBox checkBox,
      FrameLayout pickerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.clearButton = clearButton;
    this.confirmButton = confirmButton;
    this.checkBox = checkBox;
    this.pickerContainer = pickerContainer;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view joins root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<SplashBinding>inflateInternal(inflater, R.layout.cf7, root, attachToRoot, component);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the returned view stands alone until its caller adds it
    // somewhere.
    return ViewDataBinding.<SplashBinding>inflateInternal(inflater, R.layout.cf7, null, false, component);
  }

  public static SplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a cf7 layout; the cast narrows the ViewDataBinding that bind
    // returns.
    return (SplashBinding)bind(component, view, R.layout.cf7);
  }
}
