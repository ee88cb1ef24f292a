/*
 * Gives typed access to the title bar, list, ProgressSliderView and DismissLayout of layout eyv.
 * Callers obtain it from the static factories, which inflate eyv or bind an existing eyv tree.
 * These pass DataBindingUtil.getDefaultComponent() unless a deprecated overload receives a
 * component. No view is configured here.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvemex.dye.ProgressSliderView;
import com.ralsaria.app.TitleBarView;
import com.welrator.widget.DismissLayout;
import com.ralsaria.android.R;

public abstract class FontScaleBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressSliderView seekBarView;

  @NonNull
  public final DismissLayout overridePanel;

  /**
   * Each parameter has a distinct type, so a wrong argument order fails to compile. The fields are
   * final and are set once, here.
   */
  protected FontScaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarView titleBar,
      RecyclerView recyclerView,
      ProgressSliderView seekBarView,
      DismissLayout overridePanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.seekBarView = seekBarView;
    this.overridePanel = overridePanel;
  }

  @NonNull
  public static FontScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FontScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the layout is added to root straight away.
    return ViewDataBinding.<FontScaleBinding>inflateInternal(inflater, R.layout.eyv, root, attachToRoot, component);
  }

  @NonNull
  public static FontScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FontScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FontScaleBinding>inflateInternal(inflater, R.layout.eyv, null, false, component);
  }

  public static FontScaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FontScaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from eyv; the binding returned for another layout is not this type.
    return (FontScaleBinding)bind(component, view, R.layout.eyv);
  }
}
