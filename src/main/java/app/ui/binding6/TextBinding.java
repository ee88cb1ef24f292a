/*
 * Gives typed access to the two TextViews of layout R.layout.dlv, plus static factories that
 * inflate that layout or wrap a view already inflated from it. Overloads lacking a component pass
 * DataBindingUtil.getDefaultComponent() to their component-taking twins. Those twins call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dlv.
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

public abstract class TextBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView body;

  protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title,
      TextView body) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.body = body;
  }

  @NonNull
  public static TextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, but the binding still wraps
    // the inflated layout.
    return ViewDataBinding.<TextBinding>inflateInternal(inflater, R.layout.dlv, root, attachToRoot, component);
  }

  @NonNull
  public static TextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view has no parent
    // layout params until the caller adds it somewhere.
    return ViewDataBinding.<TextBinding>inflateInternal(inflater, R.layout.dlv, null, false, component);
  }

  public static TextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from R.layout.dlv, since the result is cast to this class.
    return (TextBinding)bind(component, view, R.layout.dlv);
  }
}
