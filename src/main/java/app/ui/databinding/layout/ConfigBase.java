/*
 * Base binding type for layout R.layout.nus, giving final access to a LayoutBinder1 object, a
 * progress bar, a TabLayout and a ViewPager. A subclass fills the fields once through the
 * protected constructor. The static inflate methods create the layout, and bind wraps a view
 * already built from it. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the ones that take a component.
 */
package app.ui.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.binding.generated.layout.LayoutBinder1;
import com.google.android.material.tabs.TabLayout;
import com.ralsaria.android.R;

public abstract class ConfigBase extends ViewDataBinding {
  /**
   * Unlike the other fields this is a LayoutBinder1 rather than a view widget, so anything reached
   * through it comes from that type.
   */
  @NonNull
  public final LayoutBinder1 emptyLayout;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments follow field order, and each is stored once and never reassigned. The local field
   * count goes to ViewDataBinding unchanged.
   */
  protected ConfigBase(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBinder1 emptyLayout,
      ProgressBar progressView,
      TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.progressView = progressView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ConfigBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only informs its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.nus, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ConfigBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfigBase>inflateInternal(inflater, R.layout.nus, root, attachToRoot, component);
  }

  @NonNull
  public static ConfigBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.nus, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ConfigBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a hierarchy before it shows.
    return ViewDataBinding.<ConfigBase>inflateInternal(inflater, R.layout.nus, null, false, component);
  }

  public static ConfigBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ConfigBase bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException when the returned binding is not a ConfigBase.
    return (ConfigBase)bind(component, view, R.layout.nus);
  }
}
