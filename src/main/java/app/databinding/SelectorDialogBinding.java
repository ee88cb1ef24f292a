/*
 * Wraps the R.layout.zov layout, whose only typed view is a RecyclerView, and provides static
 * inflate and bind helpers for it. Calls without a component forward with
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which reach
 * ViewDataBinding.inflateInternal or bind with R.layout.zov; the protected constructor stores the
 * RecyclerView a subclass passes in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsaria.android.R;

public abstract class SelectorDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected SelectorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    // The base class receives _localFieldCount as its count of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static SelectorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.zov, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SelectorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the newly inflated view; with attachToRoot true and a non-null root
    // the view is also added to root.
    return ViewDataBinding.<SelectorDialogBinding>inflateInternal(inflater, R.layout.zov, root, attachToRoot, component);
  }

  @NonNull
  public static SelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.zov, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SelectorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: null parent, no attach.
    return ViewDataBinding.<SelectorDialogBinding>inflateInternal(inflater, R.layout.zov, null, false, component);
  }

  public static SelectorDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SelectorDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.zov.
    return (SelectorDialogBinding)bind(component, view, R.layout.zov);
  }
}
