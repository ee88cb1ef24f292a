/*
 * Exposes two AutoSizeTextViews and a RecyclerView from one layout resource as final public
 * fields. Callers get an instance by inflating the layout or by wrapping an existing view. Each
 * path reaches ViewDataBinding with the same layout id, and the concrete subclass built for that
 * id passes in the found views.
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

import com.quarevel.autosize.AutoSizeTextView;
import com.ralsaria.android.R;

public abstract class ItemListBinding extends ViewDataBinding {
  @NonNull
  public final AutoSizeTextView subtitleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AutoSizeTextView titleView;

  /**
   * The parameter order is subtitle, list, title; two of them share a type, so swapping them in
   * the subclass call would compile but bind the wrong views.
   */
  protected ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoSizeTextView subtitleView,
      RecyclerView recyclerView,
      AutoSizeTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleView = subtitleView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component stands in when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the result to root; with false, root only shapes the layout params.
    return ViewDataBinding.<ItemListBinding>inflateInternal(inflater, R.layout.saq, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent gives a detached root view, so it has no layout params from any parent.
    return ViewDataBinding.<ItemListBinding>inflateInternal(inflater, R.layout.saq, null, false, component);
  }

  public static ItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding tied to this view, built by the mapper for this layout id.
    return (ItemListBinding)bind(component, view, R.layout.saq);
  }
}
