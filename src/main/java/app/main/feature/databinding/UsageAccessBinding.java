/*
 * Gives typed access to the views of layout v0w (a title bar, three text views and a RecyclerView)
 * through an abstract ViewDataBinding whose concrete subclass fills these fields from its
 * constructor. The static inflate and bind methods are the only ways in: the overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, which hand the layout
 * id to ViewDataBinding and cast what comes back.
 */
package app.main.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsaria.app.TitleBarView;
import com.ralsaria.android.R;

public abstract class UsageAccessBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView primaryTimeText;

  @NonNull
  public final TextView secondaryTimeText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observable values the subclass tracks and goes unchanged to
   * ViewDataBinding; each view argument is stored as given.
   */
  protected UsageAccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarView titleBar,
      TextView summaryText,
      TextView primaryTimeText,
      TextView secondaryTimeText,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.summaryText = summaryText;
    this.primaryTimeText = primaryTimeText;
    this.secondaryTimeText = secondaryTimeText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static UsageAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UsageAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UsageAccessBinding>inflateInternal(inflater, R.layout.v0w, root, attachToRoot, component);
  }

  @NonNull
  public static UsageAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UsageAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UsageAccessBinding>inflateInternal(inflater, R.layout.v0w, null, false, component);
  }

  /**
   * Takes a view already inflated from layout v0w and looks up its binding by that layout id, so
   * it is meant for the root of that layout.
   */
  public static UsageAccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UsageAccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (UsageAccessBinding)bind(component, view, R.layout.v0w);
  }
}
