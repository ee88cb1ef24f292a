/*
 * Abstract binding for layout z8f with one bindable variable, item, of type EndpointKey, and no
 * view fields of its own. A concrete subclass implements setItem and stores into mItem, which
 * getItem returns. The static inflate and bind overloads create or attach the binding, and the
 * forms without a component pass DataBindingUtil's default component along.
 */
package app.main.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.agreement.dialog.EndpointKey;
import com.ralsaria.android.R;

public abstract class EndpointKeyBinding extends ViewDataBinding {
  @Bindable
  protected EndpointKey mItem;

  protected EndpointKeyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the subclass decides how a new key reaches the views; the annotation allows null.
   */
  public abstract void setItem(@Nullable EndpointKey item);

  @Nullable
  public EndpointKey getItem() {
    // Null until setItem has stored a value.
    return mItem;
  }

  @NonNull
  public static EndpointKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.z8f, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static EndpointKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EndpointKeyBinding>inflateInternal(inflater, R.layout.z8f, root, attachToRoot, component);
  }

  @NonNull
  public static EndpointKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.z8f, null, false, component)
   */
  @NonNull
  @Deprecated
  public static EndpointKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EndpointKeyBinding>inflateInternal(inflater, R.layout.z8f, null, false, component);
  }

  public static EndpointKeyBinding bind(@NonNull View view) {
    // Looks up the binding for a view already inflated from z8f by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static EndpointKeyBinding bind(@NonNull View view, @Nullable Object component) {
    return (EndpointKeyBinding)bind(component, view, R.layout.z8f);
  }
}
