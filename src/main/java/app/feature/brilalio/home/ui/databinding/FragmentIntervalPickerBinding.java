/*
 * Gives typed access to the list and the confirm button of layout e1m, either by inflating that
 * layout or by binding a view already inflated from it. Each inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.e1m. The short overloads only add
 * DataBindingUtil's default component, so a change of layout id belongs in the three places that
 * name it.
 */
package app.feature.brilalio.home.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsaria.android.R;

public abstract class FragmentIntervalPickerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button confirmButton;

  /**
   * Both views are kept in final fields, so they keep pointing at the views of this one inflated
   * tree for the binding's whole life.
   */
  protected FragmentIntervalPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static FragmentIntervalPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntervalPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIntervalPickerBinding>inflateInternal(inflater, R.layout.e1m, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntervalPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntervalPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the tree is not attached anywhere, and the root
    // element's layout params are not resolved against a container.
    return ViewDataBinding.<FragmentIntervalPickerBinding>inflateInternal(inflater, R.layout.e1m, null, false, component);
  }

  public static FragmentIntervalPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntervalPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentIntervalPickerBinding)bind(component, view, R.layout.e1m);
  }
}
