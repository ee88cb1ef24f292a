/*
 * Base binding type for layout R.layout.c6w, holding final references to three image views, the
 * LinearLayout around them and two text views. A subclass supplies those views once through the
 * protected constructor. Callers get an instance from the static inflate methods, which create the
 * layout, or from bind, which wraps a view already inflated from it. The default-component
 * overloads forward to the ones that take a component.
 */
package app.ui.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class AdBannerBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never swapped afterwards. Because the
   * fields are marked non-null, a subclass must pass a view for every one.
   */
  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final LinearLayout imagesLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters run in alphabetical field order, imageOne, imageThree, imageTwo, rather than
   * numeric order. A subclass passing views by position must keep that order, because the three
   * share a type and a swap would still compile.
   */
  protected AdBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageOne,
      ImageView imageThree,
      ImageView imageTwo,
      LinearLayout imagesLayout,
      TextView subtitleText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.imagesLayout = imagesLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static AdBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent(). Whether the view joins root depends only on
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.c6w, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AdBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdBannerBinding>inflateInternal(inflater, R.layout.c6w, root, attachToRoot, component);
  }

  @NonNull
  public static AdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.c6w, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AdBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must attach the returned root
    // before it can show.
    return ViewDataBinding.<AdBannerBinding>inflateInternal(inflater, R.layout.c6w, null, false, component);
  }

  public static AdBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AdBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the binding returned for the view is not an
    // AdBannerBinding.
    return (AdBannerBinding)bind(component, view, R.layout.c6w);
  }
}
