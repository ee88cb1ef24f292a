/*
 * Binding base for a layout with a plain View, an ImageView and a TextView, each kept as a final
 * field. The inflate overloads create a new tree from the layout id, and the bind overloads attach
 * to a view that is already inflated. Both reach ViewDataBinding and the generated subclass, which
 * calls the constructor with the found views.
 */
package app.ui.binding6;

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

public abstract class ItemBinding2 extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * The first argument is typed as a plain View, so any view type from the layout fits there.
   */
  protected ItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View background,
      ImageView icon,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static ItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so the deprecated form does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent only supplies layout params unless attachToRoot is true, in which case the new
    // tree is added to it.
    return ViewDataBinding.<ItemBinding2>inflateInternal(inflater, R.layout.eub, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, leaving the caller to add the view.
    return ViewDataBinding.<ItemBinding2>inflateInternal(inflater, R.layout.eub, null, false, component);
  }

  public static ItemBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides which generated class the mapper returns for the cast.
    return (ItemBinding2)bind(component, view, R.layout.eub);
  }
}
