/*
 * Abstract typed holder for the R.layout.jr1 layout: it exposes the root ConstraintLayout, two
 * ImageViews and a TextView as final fields, filled once through the protected constructor by a
 * concrete subclass. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that same layout id, so switching the layout means
 * changing all three places that name it.
 */
package app.core.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsaria.android.R;

public abstract class ConfirmBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView rightButton;

  protected ConfirmBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      ImageView leftButton,
      TextView messageText,
      ImageView rightButton) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass watches; the
    // four views must come from the jr1 layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.leftButton = leftButton;
    this.messageText = messageText;
    this.rightButton = rightButton;
  }

  @NonNull
  public static ConfirmBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfirmBarBinding>inflateInternal(inflater, R.layout.jr1, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and the caller must add its root to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ConfirmBarBinding>inflateInternal(inflater, R.layout.jr1, null, false, component);
  }

  public static ConfirmBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be inflated from R.layout.jr1; the cast narrows whatever binding the
    // component returns for that id.
    return (ConfirmBarBinding)bind(component, view, R.layout.jr1);
  }
}
