/*
 * Holds typed references to the views of one layout resource, a CustomProgressView and a
 * RecyclerView, so callers reach them without view lookups. Every inflate and bind overload ends
 * in a ViewDataBinding call that carries that layout id. The data binding mapper uses the id to
 * build the concrete subclass, and that subclass passes the views it found to the protected
 * constructor.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding5.CustomProgressView;
import com.ralsaria.android.R;

public abstract class GridSelectBinding extends ViewDataBinding {
  @NonNull
  public final CustomProgressView appBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only the concrete subclass calls this, with views already found in the inflated tree;
   * _localFieldCount is the number of observable fields the base class tracks.
   */
  protected GridSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomProgressView appBar,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static GridSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the app-wide default component and delegates, so both overloads build the binding
    // the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GridSelectBinding>inflateInternal(inflater, R.layout.qti, root, attachToRoot, component);
  }

  @NonNull
  public static GridSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view, and the root's layout_
    // attributes are not turned into layout params.
    return ViewDataBinding.<GridSelectBinding>inflateInternal(inflater, R.layout.qti, null, false, component);
  }

  public static GridSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating one; the result is cast to this
    // type.
    return (GridSelectBinding)bind(component, view, R.layout.qti);
  }
}
