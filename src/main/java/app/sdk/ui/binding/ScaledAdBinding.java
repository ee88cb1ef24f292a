/*
 * Declares typed access to an ad layout with a close ImageView, a media FrameLayout and a title
 * TextView. A concrete subclass supplies the views through the protected constructor. The static
 * inflate overloads create the layout from a LayoutInflater, and the bind overloads wrap a view
 * already inflated from it. The forms without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package app.sdk.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class ScaledAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeView;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final TextView title;

  /**
   * Views are stored as given; finding and casting them is up to the subclass.
   */
  protected ScaledAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeView,
      FrameLayout mediaContainer,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.mediaContainer = mediaContainer;
    this.title = title;
  }

  @NonNull
  public static ScaledAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and otherwise behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.znd, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ScaledAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding, which inflates the layout and returns the binding for it.
    return ViewDataBinding.<ScaledAdBinding>inflateInternal(inflater, R.layout.znd, root, attachToRoot, component);
  }

  @NonNull
  public static ScaledAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.znd, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ScaledAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attaches nothing, leaving placement to the caller.
    return ViewDataBinding.<ScaledAdBinding>inflateInternal(inflater, R.layout.znd, null, false, component);
  }

  public static ScaledAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ScaledAdBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding result to this type, so the view must come from this layout.
    return (ScaledAdBinding)bind(component, view, R.layout.znd);
  }
}
