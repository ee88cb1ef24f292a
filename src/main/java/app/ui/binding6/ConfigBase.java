/*
 * Exposes the title bar, Lottie progress animation, progress text, item list and action button of
 * layout R.layout.as as final fields. The static factories either inflate that layout or bind an
 * existing tree of it. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Nothing here drives
 * the animation or fills the list; callers use the fields for that.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.ConfirmBarView;
import com.ralsaria.android.R;

public abstract class ConfigBase extends ViewDataBinding {
  @NonNull
  public final ConfirmBarView titleBar;

  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView btnAction;

  /**
   * progressText and btnAction share a type, so the compiler cannot catch them passed in the wrong
   * order.
   */
  protected ConfigBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConfirmBarView titleBar,
      LottieAnimationView progressAnimation,
      TextView progressText,
      RecyclerView itemList,
      TextView btnAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.progressAnimation = progressAnimation;
    this.progressText = progressText;
    this.itemList = itemList;
    this.btnAction = btnAction;
  }

  @NonNull
  public static ConfigBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfigBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the inflated layout to root at once; otherwise
    // root only lends layout parameters.
    return ViewDataBinding.<ConfigBase>inflateInternal(inflater, R.layout.as, root, attachToRoot, component);
  }

  @NonNull
  public static ConfigBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfigBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ConfigBase>inflateInternal(inflater, R.layout.as, null, false, component);
  }

  public static ConfigBase bind(@NonNull View view) {
    // Uses the default component, which is null unless one has been set through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfigBase bind(@NonNull View view, @Nullable Object component) {
    return (ConfigBase)bind(component, view, R.layout.as);
  }
}
