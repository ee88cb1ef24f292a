/*
 * Gives typed access to the views of layout R.layout.mk: a swipe-to-refresh container, a recycler,
 * the root ConstraintLayout and the binding of an included header layout. All four are final
 * fields assigned once in the constructor. The inflate methods create the tree from the layout and
 * the bind methods wrap one that is already inflated. Both routes end in ViewDataBinding, which
 * asks the data-binding mapper for the concrete subclass of that layout id.
 */
package app.ui.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.appcompat.widget.refresh.recycler.XRecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.databinding.generated2.layout.SplashBinding;
import com.ralsaria.android.R;

public abstract class SwipeRecyclerBinding extends ViewDataBinding {
  /**
   * Binding of an included layout rather than a view; its own views are reached through it.
   */
  @NonNull
  public final SplashBinding headerBinding;

  @NonNull
  public final XSwipeRefreshLayout refreshSwipeRefreshLayout;

  @NonNull
  public final XRecyclerView recycler;

  @NonNull
  public final ConstraintLayout rootLayout;

  protected SwipeRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SplashBinding headerBinding,
      XSwipeRefreshLayout refreshSwipeRefreshLayout,
      XRecyclerView recycler,
      ConstraintLayout rootLayout) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.refreshSwipeRefreshLayout = refreshSwipeRefreshLayout;
    this.recycler = recycler;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static SwipeRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component as last set through DataBindingUtil.setDefaultComponent; it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwipeRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // component must be null or a DataBindingComponent even though it is typed Object. When root
    // is non-null it supplies layout params, and attachToRoot true also adds the tree to it.
    return ViewDataBinding.<SwipeRecyclerBinding>inflateInternal(inflater, R.layout.mk, root, attachToRoot, component);
  }

  @NonNull
  public static SwipeRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwipeRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same layout inflated with no parent and left unattached.
    return ViewDataBinding.<SwipeRecyclerBinding>inflateInternal(inflater, R.layout.mk, null, false, component);
  }

  public static SwipeRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwipeRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper check the view's tag and choose the matching binding class.
    return (SwipeRecyclerBinding)bind(component, view, R.layout.mk);
  }
}
