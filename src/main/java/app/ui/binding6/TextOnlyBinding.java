/*
 * Holds a typed reference to the single text view of the R.layout.lp4 layout and offers static
 * factories for the binding. The inflate overloads create the layout and binding together, bind
 * wraps a view already inflated from that layout, and overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that take one.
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

public abstract class TextOnlyBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  public TextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @Deprecated
  @NonNull
  public static TextOnlyBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<TextOnlyBinding>inflateInternal(inflater, R.layout.lp4, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  public static TextOnlyBinding bindWithTag(@NonNull View _root,
      @Nullable Object _bindingComponent) {
    // The cast holds only when _root was inflated from R.layout.lp4, since the lookup is keyed by
    // that layout id.
    return (TextOnlyBinding)bind(_bindingComponent, _root, R.layout.lp4);
  }

  @NonNull
  public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextOnlyBinding inflateDefault(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent with attachToRoot false returns a detached root whose layout params are not
    // resolved against any parent.
    return ViewDataBinding.<TextOnlyBinding>inflateInternal(inflater, R.layout.lp4, null, false, _bindingComponent);
  }

  public static TextOnlyBinding bind(@NonNull View _root) {
    return bindWithTag(_root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDefault(inflater, DataBindingUtil.getDefaultComponent());
  }
}
