/*
 * Wraps layout R.layout.rdj and exposes its one TextView as a typed field. All inflate overloads
 * end in ViewDataBinding.inflateInternal, and all bind overloads in ViewDataBinding.bind, with
 * that layout id. Missing components are replaced by DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class SingleTextBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * Assigns the single TextView once, after the superclass call. The field is final, so it keeps
   * that view for the binding's lifetime.
   */
  protected SingleTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static SingleTextBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleTextBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. False leaves attachment to the caller
    // while still applying root's layout parameters.
    return ViewDataBinding.<SingleTextBindingBase>inflateInternal(inflater, R.layout.rdj, root, attachToRoot, component);
  }

  @NonNull
  public static SingleTextBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleTextBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root must be added to a container by the caller.
    return ViewDataBinding.<SingleTextBindingBase>inflateInternal(inflater, R.layout.rdj, null, false, component);
  }

  public static SingleTextBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleTextBindingBase bind(@NonNull View view, @Nullable Object component) {
    // Requires the root of an R.layout.rdj tree so the library can find the TextView.
    return (SingleTextBindingBase)bind(component, view, R.layout.rdj);
  }
}
