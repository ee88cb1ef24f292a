/*
 * Gives typed access to the two images and three texts of layout lvi, and carries one bindable
 * SessionState for the layout to read. Callers create it through the static inflate or bind
 * factories, which all resolve to layout lvi. They then hand it a state through the abstract
 * setState, which a concrete subclass implements.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model2.SessionState;
import com.ralsaria.android.R;

public abstract class BadgeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView sizeView;

  @Bindable
  protected SessionState mState;

  protected BadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      ImageView badgeIcon,
      TextView title,
      TextView labelView,
      TextView sizeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.badgeIcon = badgeIcon;
    this.title = title;
    this.labelView = labelView;
    this.sizeView = sizeView;
  }

  /**
   * Abstract here, so the concrete subclass decides what happens to the state and when the views
   * show it.
   */
  public abstract void setState(@Nullable SessionState state);

  @Nullable
  public SessionState getState() {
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
    // With no parent, the inflated root gets no parent layout parameters until it is added to a
    // container.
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
