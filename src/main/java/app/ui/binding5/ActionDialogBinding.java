/*
 * Declares the binding type of layout R.layout.rv2. It holds ten views in final fields: a Lottie
 * animation view, five text views, a frame layout, two recycler views and a progress bar. One
 * bindable ViewModel sits in mViewModel; storing it is left to the subclass's setViewModel, and
 * getViewModel only reads the field. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one, which hand the layout id
 * to ViewDataBinding.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsaria.android.R;

public abstract class ActionDialogBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView contentText;

  /**
   * entryList and itemList are separate recycler views, each needing its own adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView entryList;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView secondaryLink;

  @NonNull
  public final TextView startLink;

  @Bindable
  protected ViewModel mViewModel;

  /**
   * The ten views come in this parameter order, and a subclass must pass them in the same order.
   */
  protected ActionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView,
      TextView cancelButton,
      TextView confirmButton,
      FrameLayout container,
      TextView contentText,
      RecyclerView entryList,
      RecyclerView itemList,
      ProgressBar loadingView,
      TextView secondaryLink,
      TextView startLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.container = container;
    this.contentText = contentText;
    this.entryList = entryList;
    this.itemList = itemList;
    this.loadingView = loadingView;
    this.secondaryLink = secondaryLink;
    this.startLink = startLink;
  }

  /**
   * The type is the plain ViewModel, so any ViewModel can be passed and the subclass works out
   * what to show from it.
   */
  public abstract void setViewModel(@Nullable ViewModel viewModel);

  @Nullable
  public ViewModel getViewModel() {
    // Returns null until a subclass has stored a view model.
    return mViewModel;
  }

  @NonNull
  public static ActionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.rv2, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.rv2, attaching to root only when attachToRoot is true, and
    // returns the binding cast to this type.
    return ViewDataBinding.<ActionDialogBinding>inflateInternal(inflater, R.layout.rv2, root, attachToRoot, component);
  }

  @NonNull
  public static ActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.rv2, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActionDialogBinding>inflateInternal(inflater, R.layout.rv2, null, false, component);
  }

  public static ActionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from R.layout.rv2 for the cast to hold.
    return (ActionDialogBinding)bind(component, view, R.layout.rv2);
  }
}
