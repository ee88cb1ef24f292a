/*
 * Base binding for the R.layout.rsx layout, exposing its FrameLayout container and ImageView. A
 * subclass constructor supplies both views, and LayoutBinding3 takes them from mapBindings slots 1
 * and 2. The static inflate overloads inflate R.layout.rsx through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that is already inflated. The
 * overloads without a component fill in DataBindingUtil's default component.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class RsxBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final afterwards; the subclass reads it from the
   * id-mapped slot for R.id.container.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imageView;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and LayoutBinding3
   * passes 0.
   */
  protected RsxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageView = imageView;
  }

  @NonNull
  public static RsxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and goes to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.rsx, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RsxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast to RsxBinding depends on R.layout.rsx producing a binding of this type.
    return ViewDataBinding.<RsxBinding>inflateInternal(inflater, R.layout.rsx, root, attachToRoot, component);
  }

  @NonNull
  public static RsxBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so it delegates to the component overload, which inflates
    // without attaching to a root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.rsx, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RsxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RsxBinding>inflateInternal(inflater, R.layout.rsx, null, false, component);
  }

  public static RsxBinding bind(@NonNull View view) {
    // Adds the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RsxBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.rsx so the base bind creates the binding for this layout, and casts the
    // result.
    return (RsxBinding)bind(component, view, R.layout.rsx);
  }
}
