/*
 * Binding for the R.layout.ev7 layout, holding six views as final fields: an ImageView
 * closeButton, four TextViews (counterText, deleteButton, setAsButton, sizeText) and a ViewPager2
 * viewPager. Each overload without a component argument forwards with
 * DataBindingUtil.getDefaultComponent(). The overloads with a component inflate or bind
 * R.layout.ev7 through ViewDataBinding, which returns the concrete subclass for that layout.
 */
package app.core.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralsaria.android.R;

public abstract class PhotoViewerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView setAsButton;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The concrete subclass passes the views in this order after finding them in the inflated
   * layout. All six are stored once and never reassigned, so a caller may keep a reference to them
   * for the binding's life.
   */
  protected PhotoViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton,
      TextView counterText,
      TextView deleteButton,
      TextView setAsButton,
      TextView sizeText,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.counterText = counterText;
    this.deleteButton = deleteButton;
    this.setAsButton = setAsButton;
    this.sizeText = sizeText;
    this.viewPager = viewPager;
  }

  @NonNull
  public static PhotoViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.ev7, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PhotoViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root here; root may be null, and
    // then nothing is attached.
    return ViewDataBinding.<PhotoViewerBinding>inflateInternal(inflater, R.layout.ev7, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.ev7, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PhotoViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PhotoViewerBinding>inflateInternal(inflater, R.layout.ev7, null, false, component);
  }

  public static PhotoViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PhotoViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding that ViewDataBinding returns for this view and R.layout.ev7 to this
    // type.
    return (PhotoViewerBinding)bind(component, view, R.layout.ev7);
  }
}
