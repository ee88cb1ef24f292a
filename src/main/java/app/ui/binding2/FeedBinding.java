/*
 * Declares the binding type of layout R.layout.cwe, exposing its one recycler view through a final
 * field. The inflate and bind overloads without a component supply
 * DataBindingUtil.getDefaultComponent(), and those with a component pass the layout id to
 * ViewDataBinding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsaria.android.R;

public abstract class FeedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected FeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root is used for layout parameters in every case, but the inflated view is added to it only
    // when attachToRoot is true.
    return ViewDataBinding.<FeedBinding>inflateInternal(inflater, R.layout.cwe, root, attachToRoot, component);
  }

  @NonNull
  public static FeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FeedBinding>inflateInternal(inflater, R.layout.cwe, null, false, component);
  }

  public static FeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.cwe; a binding already stored on it is returned as is.
    return (FeedBinding)bind(component, view, R.layout.cwe);
  }
}
