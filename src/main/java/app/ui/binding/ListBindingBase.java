/*
 * Declares the binding type for layout R.layout.pjk. The layout's recycler view is exposed as a
 * final field, and RecyclerItemBinding extends this class to supply that view. The inflate and
 * bind overloads that take no component pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take one. Those overloads hand the layout id to ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsaria.android.R;

public abstract class ListBindingBase extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The recycler view arrives already found in the layout. The constructor only stores it, so a
   * subclass must look it up before calling super.
   */
  protected ListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.pjk, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.pjk into root, adding the result to root only when
    // attachToRoot is true. It returns the binding made for that layout, cast to this type.
    return ViewDataBinding.<ListBindingBase>inflateInternal(inflater, R.layout.pjk, root, attachToRoot, component);
  }

  @NonNull
  public static ListBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.pjk, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root view gets no parent layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<ListBindingBase>inflateInternal(inflater, R.layout.pjk, null, false, component);
  }

  public static ListBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListBindingBase bind(@NonNull View view, @Nullable Object component) {
    // If the view already carries a binding, DataBindingUtil reuses it instead of mapping the view
    // again.
    return (ListBindingBase)bind(component, view, R.layout.pjk);
  }
}
