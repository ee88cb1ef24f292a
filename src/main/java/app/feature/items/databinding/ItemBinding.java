/*
 * Wraps layout oby and exposes its image view and a plain view named overlay as final fields.
 * Callers either inflate a new tree or bind an existing one. The overloads without a component
 * forward to the deprecated ones with DataBindingUtil's default component, and those hand
 * R.layout.oby to ViewDataBinding.
 */
package app.feature.items.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class ItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final View overlay;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.overlay = overlay;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwarding the default component keeps any component set through DataBindingUtil in force
    // for these callers too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.oby, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; otherwise root, if given, only
    // supplies the layout params.
    return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.oby, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.oby, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.oby, null, false, component);
  }

  public static ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here, not the view, decides which binding comes back, so the cast suits
    // only views inflated from oby.
    return (ItemBinding)bind(component, view, R.layout.oby);
  }
}
