/*
 * Binding base for a layout that exposes a single TextView as a final public field. The inflate
 * overloads fill in a missing parent or component and call inflateInternal with the layout id. The
 * bind overloads wrap an existing view through the same id, and the generated subclass passes the
 * found view to the constructor.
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

public abstract class LauncherBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAction;

  /**
   * The generated subclass calls this with the view it found; the field is set once here.
   */
  protected LauncherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
  }

  @NonNull
  public static LauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, then delegates to the deprecated form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only takes layout params from
    // it.
    return ViewDataBinding.<LauncherBinding>inflateInternal(inflater, R.layout.ktd, root, attachToRoot, component);
  }

  @NonNull
  public static LauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without any parent.
    return ViewDataBinding.<LauncherBinding>inflateInternal(inflater, R.layout.ktd, null, false, component);
  }

  public static LauncherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LauncherBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the mapper returning this layout's subclass for the cast.
    return (LauncherBinding)bind(component, view, R.layout.ktd);
  }
}
