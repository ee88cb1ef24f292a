/*
 * Keeps five views from one layout resource as final fields: a CustomProgressView, a
 * LottieAnimationView, two TextViews and a RecyclerView. The public inflate and bind overloads
 * fill in defaults and end in ViewDataBinding calls with the layout id. From that id the mapper
 * builds the concrete subclass, which hands the views to the protected constructor in parameter
 * order.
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

import app.ui.binding5.CustomProgressView;
import com.airbnb.lottie.LottieAnimationView;
import com.ralsaria.android.R;

public abstract class LayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomProgressView toolbarLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only the generated subclass calls this; the two TextView arguments share a type, so their
   * order decides which field gets which view.
   */
  protected LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomProgressView toolbarLayout,
      LottieAnimationView lottieView,
      TextView summaryText,
      TextView countText,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.lottieView = lottieView;
    this.summaryText = summaryText;
    this.countText = countText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so callers that never set a component
    // still share this path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent gives layout params; the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<LayoutBinding>inflateInternal(inflater, R.layout.s4s, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With null as the parent and false as attachToRoot, the returned view is standalone.
    return ViewDataBinding.<LayoutBinding>inflateInternal(inflater, R.layout.s4s, null, false, component);
  }

  public static LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds or retrieves the binding for a view that was already inflated from this layout.
    return (LayoutBinding)bind(component, view, R.layout.s4s);
  }
}
