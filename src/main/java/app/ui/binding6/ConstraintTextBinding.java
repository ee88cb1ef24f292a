/*
 * Holds typed references to a constraint-layout root and one text view of the R.layout.o3s layout,
 * and offers static ways to get a binding for them. The inflate overloads build the view tree and
 * its binding together, while bind attaches a binding to a view that already exists. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated forms
 * that take one. No bindable variables are declared, so any binding logic lives in a subclass.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public abstract class ConstraintTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Subclasses pass in views they have already found; _localFieldCount sizes the observer slots
   * the base class keeps for watched fields.
   */
  public ConstraintTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @Deprecated
  @NonNull
  public static ConstraintTextBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ConstraintTextBinding>inflateInternal(inflater, R.layout.o3s, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  public static ConstraintTextBinding bindWithTag(@NonNull View _root,
      @Nullable Object _bindingComponent) {
    // The cast holds only when _root was inflated from R.layout.o3s, since the lookup is keyed by
    // that layout id.
    return (ConstraintTextBinding)bind(_bindingComponent, _root, R.layout.o3s);
  }

  public static ConstraintTextBinding bind(@NonNull View _root) {
    return bindWithTag(_root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConstraintTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConstraintTextBinding inflateDefault(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ConstraintTextBinding>inflateInternal(inflater, R.layout.o3s, null, false, _bindingComponent);
  }

  @NonNull
  public static ConstraintTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDefault(inflater, DataBindingUtil.getDefaultComponent());
  }
}
