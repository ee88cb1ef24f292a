/*
 * Abstract data-binding base for the b_p layout that keeps its toolbar and container views as
 * public fields. Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.b_p,
 * and every bind overload ends in the inherited bind with the same id. The concrete binding that
 * the library picks for that layout finds the views and passes both up through the constructor.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class DialogSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout container;

  protected DialogSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar,
      FrameLayout container) {
    // The base class keeps the component, the root and the count of observed fields. The two views
    // are stored after it returns and never change, since both fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.container = container;
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.b_p, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSettingsBinding>inflateInternal(inflater, R.layout.b_p, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and the tree is
    // attached nowhere, so the caller must add the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.b_p, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSettingsBinding>inflateInternal(inflater, R.layout.b_p, null, false, component);
  }

  public static DialogSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from b_p, so that the object found for it is a
    // subclass of this type.
    return (DialogSettingsBinding)bind(component, view, R.layout.b_p);
  }
}
