/*
 * Declares typed access to an options layout: a TextView button and a FrameLayout container. A
 * concrete subclass passes in the views it finds, and the static inflate and bind overloads create
 * or wrap a binding for the same layout resource. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the form that takes one.
 */
package app.sdk.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class OptionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final FrameLayout container;

  /**
   * The views arrive already found and cast; this constructor only stores them and passes
   * _localFieldCount to ViewDataBinding unchanged.
   */
  protected OptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
  }

  @NonNull
  public static OptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot true the inflated root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.z2f, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static OptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OptionsBinding>inflateInternal(inflater, R.layout.z2f, root, attachToRoot, component);
  }

  @NonNull
  public static OptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the parent-less form, which inflates with a null
    // parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.z2f, null, false, component)
   */
  @NonNull
  @Deprecated
  public static OptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OptionsBinding>inflateInternal(inflater, R.layout.z2f, null, false, component);
  }

  public static OptionsBinding bind(@NonNull View view) {
    // Looks up the binding for an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static OptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of that layout for the result to be of this type.
    return (OptionsBinding)bind(component, view, R.layout.z2f);
  }
}
