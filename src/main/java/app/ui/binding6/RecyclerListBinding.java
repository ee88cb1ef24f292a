/*
 * Wraps layout R.layout.z0v, whose only field here is a RecyclerView. Every inflate path ends in
 * ViewDataBinding.inflateInternal and every bind path in ViewDataBinding.bind with that layout id.
 * The short overloads pass DataBindingUtil.getDefaultComponent() as the component.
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

import com.ralsaria.android.R;

public abstract class RecyclerListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the single RecyclerView once, after the superclass call. Because the field is final, it
   * is never reassigned.
   */
  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.z0v under root. True adds the view to root at once; false leaves attaching
    // to the caller while still using root's layout parameters.
    return ViewDataBinding.<RecyclerListBinding>inflateInternal(inflater, R.layout.z0v, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the caller must attach the returned root itself.
    return ViewDataBinding.<RecyclerListBinding>inflateInternal(inflater, R.layout.z0v, null, false, component);
  }

  public static RecyclerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an R.layout.z0v tree so the library can find the RecyclerView
    // before the cast.
    return (RecyclerListBinding)bind(component, view, R.layout.z0v);
  }
}
