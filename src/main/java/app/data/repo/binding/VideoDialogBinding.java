/*
 * Abstract typed holder for the R.layout.gp_ layout, whose one exposed view is a VideoView, set
 * once by a subclass through the protected constructor. The inflate overloads without a component
 * supply DataBindingUtil's default one and delegate to the overloads that call
 * ViewDataBinding.inflateInternal with gp_; bind does the same through the component, then casts.
 */
package app.data.repo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class VideoDialogBinding extends ViewDataBinding {
  @NonNull
  public final VideoView videoView;

  protected VideoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoView videoView) {
    // _localFieldCount is forwarded unchanged; subclasses pass the number of observable fields
    // they track.
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }

  @NonNull
  public static VideoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the result to root; false uses root only for its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.gp_, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static VideoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoDialogBinding>inflateInternal(inflater, R.layout.gp_, root, attachToRoot, component);
  }

  @NonNull
  public static VideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent; its root must be added to a view hierarchy by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.gp_, null, false, component)
   */
  @NonNull
  @Deprecated
  public static VideoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VideoDialogBinding>inflateInternal(inflater, R.layout.gp_, null, false, component);
  }

  public static VideoDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static VideoDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from R.layout.gp_ yields this type.
    return (VideoDialogBinding)bind(component, view, R.layout.gp_);
  }
}
