/*
 * Declares the binding type of layout R.layout.t4r, which exposes a single text view in a final
 * field. The overloads without a component supply DataBindingUtil.getDefaultComponent(), and those
 * with one forward R.layout.t4r to ViewDataBinding to inflate or bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class TextBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  protected TextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static TextBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; otherwise root just supplies
    // layout parameters.
    return ViewDataBinding.<TextBaseBinding>inflateInternal(inflater, R.layout.t4r, root, attachToRoot, component);
  }

  @NonNull
  public static TextBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TextBaseBinding>inflateInternal(inflater, R.layout.t4r, null, false, component);
  }

  public static TextBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // A view that already carries a binding gets that binding back rather than a new mapping.
    return (TextBaseBinding)bind(component, view, R.layout.t4r);
  }
}
