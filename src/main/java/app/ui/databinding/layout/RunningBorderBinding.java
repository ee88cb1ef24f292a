/*
 * Gives typed access to the views of layout R.layout.qln: a RunningBorderView, a FrameLayout for
 * an image and the root ConstraintLayout, held as final fields assigned once in the constructor.
 * The inflate methods create the tree from that layout and the bind methods wrap a view already
 * inflated from it. Each path goes through ViewDataBinding, which lets the data-binding mapper
 * pick the concrete subclass for the layout id and returns it as this type.
 */
package app.ui.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.RunningBorderView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class RunningBorderBinding extends ViewDataBinding {
  @NonNull
  public final RunningBorderView borderView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  protected RunningBorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RunningBorderView borderView,
      FrameLayout imageContainer,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderView = borderView;
    this.imageContainer = imageContainer;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static RunningBorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last stored, possibly
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RunningBorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the inflated views their layout params; they are added to it only when
    // attachToRoot is true. component must be null or a DataBindingComponent despite its Object
    // type.
    return ViewDataBinding.<RunningBorderBinding>inflateInternal(inflater, R.layout.qln, root, attachToRoot, component);
  }

  @NonNull
  public static RunningBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RunningBorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflate: no parent, so the root's own layout params are not resolved against one.
    return ViewDataBinding.<RunningBorderBinding>inflateInternal(inflater, R.layout.qln, null, false, component);
  }

  public static RunningBorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RunningBorderBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper matches the view's tag against R.layout.qln to choose the binding class.
    return (RunningBorderBinding)bind(component, view, R.layout.qln);
  }
}
