/*
 * Abstract binding for layout olo with a Toolbar and a FrameLayout named container, which a
 * concrete subclass sets once through the constructor. LayoutFiveBinding uses this layout as an
 * included part: it binds the included view with layout id olo and casts the result to this class,
 * so changes here affect that parent's toolbarLayout. The static factories inflate olo or wrap an
 * existing tree, passing DataBindingUtil's default component when none is given.
 */
package app.main.ui.container;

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

public abstract class ContainerTitleBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout container;

  protected ContainerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar,
      FrameLayout container) {
    // _localFieldCount goes to ViewDataBinding unchanged, and the two views are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.container = container;
  }

  @NonNull
  public static ContainerTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.olo, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ContainerTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContainerTitleBinding>inflateInternal(inflater, R.layout.olo, root, attachToRoot, component);
  }

  @NonNull
  public static ContainerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given layout params until a caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.olo, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ContainerTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ContainerTitleBinding>inflateInternal(inflater, R.layout.olo, null, false, component);
  }

  /**
   * Expects a view inflated from olo, such as the included toolbar_layout view inside
   * LayoutFiveBinding's layout.
   */
  public static ContainerTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ContainerTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContainerTitleBinding)bind(component, view, R.layout.olo);
  }
}
