/*
 * Binding for the R.layout.k54 layout, exposing its FrameLayout adContainer as a final field. The
 * inflate and bind overloads that take no component fill in DataBindingUtil.getDefaultComponent()
 * and forward to the overloads that do. Those inflate or bind R.layout.k54 and return the
 * ViewDataBinding subclass for it.
 */
package app.core.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class K54Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  protected K54Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }

  @NonNull
  public static K54Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static K54Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root at once; when false, root only
    // provides layout parameters and the caller adds the view later.
    return ViewDataBinding.<K54Binding>inflateInternal(inflater, R.layout.k54, root, attachToRoot, component);
  }

  @NonNull
  public static K54Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static K54Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<K54Binding>inflateInternal(inflater, R.layout.k54, null, false, component);
  }

  public static K54Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static K54Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this view under R.layout.k54 and narrows it to this
    // type.
    return (K54Binding)bind(component, view, R.layout.k54);
  }
}
