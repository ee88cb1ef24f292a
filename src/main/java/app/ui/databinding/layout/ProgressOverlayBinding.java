/*
 * Gives typed access to the views of layout R.layout.a2v: an ad FrameLayout, a ProgressBar and the
 * root ConstraintLayout, each a final field set once by the constructor. The static inflate
 * methods build the view tree from that layout, and bind wraps a tree that is already inflated.
 * Both paths end in ViewDataBinding, which asks the data-binding mapper for the concrete subclass
 * registered under the layout id, so callers receive this abstract type.
 */
package app.ui.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class ProgressOverlayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ProgressBar progressOverlay;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its table of observed fields by it.
   */
  protected ProgressOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      ProgressBar progressOverlay,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.progressOverlay = progressOverlay;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever component DataBindingUtil.setDefaultComponent last stored, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // component is typed Object but must be null or a DataBindingComponent. A non-null root
    // supplies the layout params, and attachToRoot true also adds the new tree to it.
    return ViewDataBinding.<ProgressOverlayBinding>inflateInternal(inflater, R.layout.a2v, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With null root and false, the tree is left detached and gets no parent layout params.
    return ViewDataBinding.<ProgressOverlayBinding>inflateInternal(inflater, R.layout.a2v, null, false, component);
  }

  public static ProgressOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProgressOverlayBinding)bind(component, view, R.layout.a2v);
  }
}
