/*
 * Binds layout m8p and exposes its TabLayout and ViewPager2 as final fields. Callers either
 * inflate a new tree or attach to an already inflated view with bind. Each overload without a
 * component fetches DataBindingUtil's default component and passes it to the overload that takes
 * one, so every route ends in inflateInternal or the base bind with m8p.
 */
package app.main.databinding.tabs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralsaria.android.R;

public abstract class TabsBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A concrete subclass calls this once the views are found. _localFieldCount tells the base class
   * how many observable fields to track, and each view field is set only once.
   */
  protected TabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static TabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.m8p, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static TabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only lends its layout params. With true, the new
    // view is added to root.
    return ViewDataBinding.<TabsBinding>inflateInternal(inflater, R.layout.m8p, root, attachToRoot, component);
  }

  @NonNull
  public static TabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.m8p, null, false, component)
   */
  @NonNull
  @Deprecated
  public static TabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TabsBinding>inflateInternal(inflater, R.layout.m8p, null, false, component);
  }

  public static TabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static TabsBinding bind(@NonNull View view, @Nullable Object component) {
    return (TabsBinding)bind(component, view, R.layout.m8p);
  }
}
