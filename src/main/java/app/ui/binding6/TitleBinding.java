/*
 * Wraps layout R.layout.qyy, whose one referenced view is a TextView. Its static factories either
 * inflate the layout through ViewDataBinding.inflateInternal or bind a view already inflated from
 * it through ViewDataBinding.bind. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take it.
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

public abstract class TitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleView;

  protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleView = subtitleView;
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root; with false, root only lends layout params.
    return ViewDataBinding.<TitleBinding>inflateInternal(inflater, R.layout.qyy, root, attachToRoot, component);
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so layout params stay unset until the caller adds the view.
    return ViewDataBinding.<TitleBinding>inflateInternal(inflater, R.layout.qyy, null, false, component);
  }

  public static TitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from R.layout.qyy, because the result is cast to this class.
    return (TitleBinding)bind(component, view, R.layout.qyy);
  }
}
