/*
 * Gives typed access to the CustomProgressView and the two FrameLayouts of layout mm2. Instances
 * come from the static factories, which inflate mm2 or bind a tree made from it. They use the
 * default data binding component unless a deprecated overload passes one in.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding5.CustomProgressView;
import com.ralsaria.android.R;

public abstract class DetailBinding extends ViewDataBinding {
  @NonNull
  public final CustomProgressView toolbarBinding;

  @NonNull
  public final FrameLayout primaryAdContainer;

  @NonNull
  public final FrameLayout secondaryAdContainer;

  /**
   * The two FrameLayouts share a type, so the order of primaryAdContainer and secondaryAdContainer
   * in the call alone decides which field gets which frame.
   */
  protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomProgressView toolbarBinding,
      FrameLayout primaryAdContainer,
      FrameLayout secondaryAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.primaryAdContainer = primaryAdContainer;
    this.secondaryAdContainer = secondaryAdContainer;
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates mm2 with root's layout parameters and, if attachToRoot is true,
    // also adds it to root.
    return ViewDataBinding.<DetailBinding>inflateInternal(inflater, R.layout.mm2, root, attachToRoot, component);
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root carries no parent layout parameters yet.
    return ViewDataBinding.<DetailBinding>inflateInternal(inflater, R.layout.mm2, null, false, component);
  }

  public static DetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (DetailBinding)bind(component, view, R.layout.mm2);
  }
}
