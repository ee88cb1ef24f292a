/*
 * Gives typed access to the two views of layout R.layout.ndp, a RecyclerView and a TextView action
 * button, held as final fields set once in the constructor. The inflate methods create the tree
 * from that layout and the bind methods wrap one that is already inflated. Each goes through
 * ViewDataBinding, which asks the data-binding mapper for the concrete subclass of the layout id
 * and returns it as this abstract type.
 */
package app.ui.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsaria.android.R;

public abstract class PageListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView actionButton;

  protected PageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      TextView actionButton) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
  }

  @NonNull
  public static PageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the component last set through DataBindingUtil.setDefaultComponent, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.ndp, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // component is typed Object but must be null or a DataBindingComponent. When root is non-null
    // it gives the inflated views their layout params, and attachToRoot decides whether they are
    // added to it.
    return ViewDataBinding.<PageListBinding>inflateInternal(inflater, R.layout.ndp, root, attachToRoot, component);
  }

  @NonNull
  public static PageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.ndp, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the tree is returned detached.
    return ViewDataBinding.<PageListBinding>inflateInternal(inflater, R.layout.ndp, null, false, component);
  }

  public static PageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper match the view's tag and pick the binding class.
    return (PageListBinding)bind(component, view, R.layout.ndp);
  }
}
