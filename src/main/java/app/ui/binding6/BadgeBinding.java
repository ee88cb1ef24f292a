package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class BadgeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.ImageView badgeIcon;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView labelView;

  @NonNull
  public final android.widget.TextView sizeView;

  @Bindable
  protected app.model2.SessionState mState;

  protected BadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView icon,
      android.widget.ImageView badgeIcon,
      android.widget.TextView title,
      android.widget.TextView labelView,
      android.widget.TextView sizeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.badgeIcon = badgeIcon;
    this.title = title;
    this.labelView = labelView;
    this.sizeView = sizeView;
  }

  public abstract void setState(@Nullable app.model2.SessionState state);

  @Nullable
  public app.model2.SessionState getState() {
    return mState;
  }

  @NonNull
  public static BadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BadgeBinding>inflateInternal(inflater, R.layout.lvi, root, attachToRoot, component);
  }

  @NonNull
  public static BadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BadgeBinding>inflateInternal(inflater, R.layout.lvi, null, false, component);
  }

  public static BadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BadgeBinding bind(@NonNull View view, @Nullable Object component) {
    return (BadgeBinding)bind(component, view, R.layout.lvi);
  }
}
