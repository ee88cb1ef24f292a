/*
 * Binds layout vfs and exposes its nineteen views as final fields: a ConstraintLayout, a
 * FrameLayout, two TextViews, a Lottie animation view, two RecyclerViews and twelve plain Views.
 * Creation follows the same pattern as the other bindings: overloads without a component fetch
 * DataBindingUtil's default component and delegate to the overloads that take one. Those end in
 * inflateInternal or the base bind with vfs.
 */
package app.main.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsaria.android.R;

public abstract class CartBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout O0O0Oo;

  @NonNull
  public final View OO00OO0;

  @NonNull
  public final View o00Oo0o0;

  @NonNull
  public final View o00OoO00;

  @NonNull
  public final View o0O0o0o0;

  @NonNull
  public final View o0OO00oO;

  @NonNull
  public final View o0OOOooo;

  @NonNull
  public final View o0oooo0;

  @NonNull
  public final FrameLayout oO00O0o;

  @NonNull
  public final TextView oO0oo0o;

  @NonNull
  public final View oOOo0O;

  @NonNull
  public final LottieAnimationView oOOoo0;

  @NonNull
  public final View oOOooOo;

  @NonNull
  public final TextView oOoOo0O0;

  @NonNull
  public final View oOoo00Oo;

  @NonNull
  public final View oo000oOo;

  @NonNull
  public final RecyclerView oo0o00o0;

  @NonNull
  public final RecyclerView ooO0OoO;

  @NonNull
  public final View ooo0OoO;

  /**
   * The subclass passes the nineteen views in the order the fields are declared, and each is
   * assigned exactly once below. Twelve of them share the type View, so a swapped argument would
   * still compile but would bind the wrong view.
   */
  protected CartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout O0O0Oo,
      View OO00OO0,
      View o00Oo0o0,
      View o00OoO00,
      View o0O0o0o0,
      View o0OO00oO,
      View o0OOOooo,
      View o0oooo0,
      FrameLayout oO00O0o,
      TextView oO0oo0o,
      View oOOo0O,
      LottieAnimationView oOOoo0,
      View oOOooOo,
      TextView oOoOo0O0,
      View oOoo00Oo,
      View oo000oOo,
      RecyclerView oo0o00o0,
      RecyclerView ooO0OoO,
      View ooo0OoO) {
    // The component and root go to the base class first, and _localFieldCount sets how many
    // observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.O0O0Oo = O0O0Oo;
    this.OO00OO0 = OO00OO0;
    this.o00Oo0o0 = o00Oo0o0;
    this.o00OoO00 = o00OoO00;
    this.o0O0o0o0 = o0O0o0o0;
    this.o0OO00oO = o0OO00oO;
    this.o0OOOooo = o0OOOooo;
    this.o0oooo0 = o0oooo0;
    this.oO00O0o = oO00O0o;
    this.oO0oo0o = oO0oo0o;
    this.oOOo0O = oOOo0O;
    this.oOOoo0 = oOOoo0;
    this.oOOooOo = oOOooOo;
    this.oOoOo0O0 = oOoOo0O0;
    this.oOoo00Oo = oOoo00Oo;
    this.oo000oOo = oo000oOo;
    this.oo0o00o0 = oo0o00o0;
    this.ooO0OoO = ooO0OoO;
    this.ooo0OoO = ooo0OoO;
  }

  @NonNull
  public static CartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.vfs, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root. With false, a non-null root only lends
    // its layout params.
    return ViewDataBinding.<CartBinding>inflateInternal(inflater, R.layout.vfs, root, attachToRoot, component);
  }

  @NonNull
  public static CartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.vfs, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No root is given, so the returned root view has no parent and no parent layout params until
    // the caller adds it.
    return ViewDataBinding.<CartBinding>inflateInternal(inflater, R.layout.vfs, null, false, component);
  }

  public static CartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree came from vfs. bind finds the existing views rather than
    // inflating new ones.
    return (CartBinding)bind(component, view, R.layout.vfs);
  }
}
