/*
 * Binds layout w6w, which holds an included title bar, a TabLayout, a ViewPager and two TextViews.
 * titleBar is itself a ContainerTitleBinding, so the included layout's views are reached through
 * it rather than directly. Overloads without a component pass DataBindingUtil's default component
 * on to the overloads that take one, and those do the inflating or binding against w6w.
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
import androidx.viewpager.widget.ViewPager;

import app.main.ui.container.ContainerTitleBinding;
import com.google.android.material.tabs.TabLayout;
import com.ralsaria.android.R;

public abstract class ActivityMultiSelectBinding extends ViewDataBinding {
  @NonNull
  public final ContainerTitleBinding titleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView actionButton;

  /**
   * A subclass passes in the nested title binding and the four views after they are found.
   * _localFieldCount sizes the base class's tracking of observable fields.
   */
  protected ActivityMultiSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContainerTitleBinding titleBar,
      TabLayout tabLayout,
      ViewPager viewPager,
      TextView deleteButton,
      TextView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.deleteButton = deleteButton;
    this.actionButton = actionButton;
  }

  @NonNull
  public static ActivityMultiSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.w6w, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMultiSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root. With false, a non-null root only
    // provides layout params for the top view.
    return ViewDataBinding.<ActivityMultiSelectBinding>inflateInternal(inflater, R.layout.w6w, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.w6w, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMultiSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no root there are no parent layout params, and the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ActivityMultiSelectBinding>inflateInternal(inflater, R.layout.w6w, null, false, component);
  }

  public static ActivityMultiSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMultiSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree came from layout w6w.
    return (ActivityMultiSelectBinding)bind(component, view, R.layout.w6w);
  }
}
