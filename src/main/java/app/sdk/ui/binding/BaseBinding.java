/*
 * Abstract binding for layout R.layout.hhe that exposes three of its views as public final fields,
 * filled in by subclass constructors. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and bind ends in ViewDataBinding.bind, both with that layout
 * id. When no component is given, DataBindingUtil's default component is used, so callers get the
 * view tree and its binding together.
 */
package app.sdk.ui.binding;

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

public abstract class BaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout topContainer;

  /**
   * Subclasses pass in the views they found in the layout; _localFieldCount is the number of
   * observable slots they reserve.
   */
  protected BaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomContainer,
      ImageView closeButton,
      FrameLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.closeButton = closeButton;
    this.topContainer = topContainer;
  }

  @NonNull
  public static BaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the process-wide default component, so the result matches what
    // DataBindingUtil would build.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.hhe, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseBinding>inflateInternal(inflater, R.layout.hhe, root, attachToRoot, component);
  }

  @NonNull
  public static BaseBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent because the root is null and attachToRoot is false, so the caller
    // must add the root view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.hhe, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing attachToRoot false with a null parent lets inflation proceed without a container.
    return ViewDataBinding.<BaseBinding>inflateInternal(inflater, R.layout.hhe, null, false, component);
  }

  public static BaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static BaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class to build, and the cast expects that class to extend
    // BaseBinding.
    return (BaseBinding)bind(component, view, R.layout.hhe);
  }
}
