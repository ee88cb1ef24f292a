/*
 * Declares the binding type of layout R.layout.xbf. It keeps seven views in final fields: a
 * recycler view, a check box, two buttons, a constraint Flow, a constraint layout and a title text
 * view. A ToggleViewModel is the one bindable variable; setModel is left to the subclass, and
 * getModel only reads the field. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the overloads that take one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.assets.ui.ToggleViewModel;
import com.ralsaria.android.R;

public abstract class CheckableBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Flow flow;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Public, so code can assign it directly, but a direct write bypasses setModel and whatever the
   * subclass does there.
   */
  @Bindable
  public ToggleViewModel model;

  /**
   * Views arrive in parameter order, so a subclass must pass them in this order and not in field
   * order.
   */
  protected CheckableBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      CheckBox checkBox,
      Button firstButton,
      Button secondButton,
      Flow flow,
      ConstraintLayout rootLayout,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.checkBox = checkBox;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.flow = flow;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }

  /**
   * The subclass for the layout decides how a new model reaches the views.
   */
  public abstract void setModel(@Nullable ToggleViewModel model);

  @Nullable
  public ToggleViewModel getModel() {
    // Returns null until setModel or a direct write assigns a model.
    return this.model;
  }

  @NonNull
  public static CheckableBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckableBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.xbf and returns the binding made for it, cast to this
    // type.
    return ViewDataBinding.<CheckableBaseBinding>inflateInternal(inflater, R.layout.xbf, root, attachToRoot, component);
  }

  @NonNull
  public static CheckableBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckableBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CheckableBaseBinding>inflateInternal(inflater, R.layout.xbf, null, false, component);
  }

  public static CheckableBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckableBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from R.layout.xbf, any binding stored on the view is returned
    // instead of a new one.
    return (CheckableBaseBinding)bind(component, view, R.layout.xbf);
  }
}
