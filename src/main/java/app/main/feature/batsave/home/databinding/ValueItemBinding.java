/*
 * Binds layout mxw and exposes its single TextView as valueText. Each overload without a component
 * looks up DataBindingUtil's default component and passes it on, so all paths reach
 * inflateInternal or the base bind with layout mxw.
 */
package app.main.feature.batsave.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class ValueItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView valueText;

  protected ValueItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView valueText) {
    // The base class records the component, the root and the count of observable fields. After
    // that, valueText stays fixed for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
  }

  @NonNull
  public static ValueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ValueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ValueItemBinding>inflateInternal(inflater, R.layout.mxw, root, attachToRoot, component);
  }

  @NonNull
  public static ValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ValueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ValueItemBinding>inflateInternal(inflater, R.layout.mxw, null, false, component);
  }

  public static ValueItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ValueItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an mxw tree. The binding then uses the views
    // already in that tree instead of inflating new ones.
    return (ValueItemBinding)bind(component, view, R.layout.mxw);
  }
}
