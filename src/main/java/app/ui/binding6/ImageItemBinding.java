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

public abstract class ImageItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView sizeText;

  @Bindable
  protected app.model2.EntryGroup mItem;

  protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView icon,
      android.widget.TextView sizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.sizeText = sizeText;
  }

  public abstract void setItem(@Nullable app.model2.EntryGroup item);

  @Nullable
  public app.model2.EntryGroup getItem() {
    return mItem;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageItemBinding>inflateInternal(inflater, R.layout.gaf, root, attachToRoot, component);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ImageItemBinding>inflateInternal(inflater, R.layout.gaf, null, false, component);
  }

  public static ImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImageItemBinding)bind(component, view, R.layout.gaf);
  }
}
