/*
 * Binding for the R.layout.nrl layout that holds its TextView (volumeSeekBar) and ImageView
 * (imageView) as final fields. Each inflate or bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one, which
 * inflates or binds against R.layout.nrl. The class is abstract, so the object returned is a
 * subclass that ViewDataBinding creates for that layout.
 */
package app.core.alarm.common.databinding;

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

public abstract class VolumeBinding extends ViewDataBinding {
  @NonNull
  public final TextView volumeSeekBar;

  @NonNull
  public final ImageView imageView;

  /**
   * Called by that subclass with the views it found in the layout. The local field count is handed
   * to ViewDataBinding, which uses it for the observable fields it tracks.
   */
  protected VolumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView volumeSeekBar, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.volumeSeekBar = volumeSeekBar;
    this.imageView = imageView;
  }

  @NonNull
  public static VolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.nrl, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static VolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<VolumeBinding>inflateInternal(inflater, R.layout.nrl, root, attachToRoot, component);
  }

  @NonNull
  public static VolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.nrl, null, false, component)
   */
  @NonNull
  @Deprecated
  public static VolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VolumeBinding>inflateInternal(inflater, R.layout.nrl, null, false, component);
  }

  public static VolumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static VolumeBinding bind(@NonNull View view, @Nullable Object component) {
    return (VolumeBinding)bind(component, view, R.layout.nrl);
  }
}
