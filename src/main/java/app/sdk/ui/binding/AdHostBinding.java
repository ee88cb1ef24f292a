/*
 * Abstract binding for layout dr5 that exposes its ad container. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads. Those
 * ask the data-binding runtime to build the concrete subclass for that layout.
 */
package app.sdk.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class AdHostBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  protected AdHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set from the view that the subclass mapped for the container id.
    this.adContainer = adContainer;
  }

  @NonNull
  public static AdHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.dr5, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AdHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is left
    // unattached.
    return ViewDataBinding.<AdHostBinding>inflateInternal(inflater, R.layout.dr5, root, attachToRoot, component);
  }

  @NonNull
  public static AdHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.dr5, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AdHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container.
    return ViewDataBinding.<AdHostBinding>inflateInternal(inflater, R.layout.dr5, null, false, component);
  }

  public static AdHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AdHostBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the subclass by layout id, so view is expected to be the root of a dr5
    // layout.
    return (AdHostBinding)bind(component, view, R.layout.dr5);
  }
}
