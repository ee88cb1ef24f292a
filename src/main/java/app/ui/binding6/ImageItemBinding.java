/*
 * Binding base for a layout with an ImageView and a TextView that also carries one bindable
 * EntryGroup variable. Callers obtain an instance through inflate or bind, which reach
 * ViewDataBinding with the layout id. They then pass the data in through setItem, which the
 * generated subclass implements so that it can store the value and refresh the views.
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

import app.model2.EntryGroup;
import com.ralsaria.android.R;

public abstract class ImageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView sizeText;

  /**
   * Holds the bound item for getItem; only subclass code writes it, so it stays null until then.
   */
  @Bindable
  protected EntryGroup mItem;

  protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      TextView sizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.sizeText = sizeText;
  }

  /**
   * Left abstract so the generated subclass can store the item and mark its expressions dirty for
   * the next rebind.
   */
  public abstract void setItem(@Nullable EntryGroup item);

  @Nullable
  public EntryGroup getItem() {
    // Returns whatever value is currently stored, which is null before any item has been set.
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
    // All inflate paths end here or in the parentless form below, always with the same layout id.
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
    // The cast holds because the mapper builds this layout's subclass for this id.
    return (ImageItemBinding)bind(component, view, R.layout.gaf);
  }
}
