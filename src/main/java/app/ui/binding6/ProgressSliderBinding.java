/*
 * Connects layout R.layout.fay, which holds a SeekBar and three text views, to typed fields.
 * Inflation passes through ViewDataBinding.inflateInternal with that layout id, and attaching to
 * an existing view passes through ViewDataBinding.bind. The short overloads add
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class ProgressSliderBinding extends ViewDataBinding {
  @NonNull
  public final TextView percentText;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * A subclass calls this with the four located views. Each final field is set once here, so the
   * SeekBar and text views stay the same objects for as long as the binding lives.
   */
  protected ProgressSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView percentText,
      SeekBar seekBar,
      TextView cancelButton,
      TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.percentText = percentText;
    this.seekBar = seekBar;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static ProgressSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root now. When it is false and
    // root is non-null, root still supplies the layout parameters.
    return ViewDataBinding.<ProgressSliderBinding>inflateInternal(inflater, R.layout.fay, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root is detached and must be added to a container through
    // getRoot().
    return ViewDataBinding.<ProgressSliderBinding>inflateInternal(inflater, R.layout.fay, null, false, component);
  }

  public static ProgressSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressSliderBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an existing R.layout.fay root view; the library uses that id to find the SeekBar and
    // text views before the cast.
    return (ProgressSliderBinding)bind(component, view, R.layout.fay);
  }
}
