/*
 * Base binding type for layout R.layout.ptt with three final view fields: an icon image and two
 * text views. The fields and their order match ItemPrimaryBinding, but the layout id differs and
 * the types share no parent below ViewDataBinding, so they cannot stand in for each other. A
 * subclass fills the fields through the protected constructor. The static inflate methods create
 * the layout, and bind wraps an existing view of it.
 */
package app.ui.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class ItemSecondaryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Arguments run icon, subtitle, title. The two TextViews can be swapped without a compile error,
   * so positional callers must keep this order.
   */
  protected ItemSecondaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static ItemSecondaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component. root and attachToRoot go to the inflater as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.ptt, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemSecondaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSecondaryBinding>inflateInternal(inflater, R.layout.ptt, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.ptt, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSecondaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<ItemSecondaryBinding>inflateInternal(inflater, R.layout.ptt, null, false, component);
  }

  public static ItemSecondaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemSecondaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException when the view's binding is not an ItemSecondaryBinding,
    // for instance one built from jeg.
    return (ItemSecondaryBinding)bind(component, view, R.layout.ptt);
  }
}
