package app.ui.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.generated.layout.LayoutBinder2;
import com.ralsaria.android.R;

public abstract class FragmentListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutBinder2 emptyState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView retryButton;

  @NonNull
  public final TextView searchInput;

  @NonNull
  public final XSwipeRefreshLayout swipeRefresh;

  protected FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBinder2 emptyState,
      RecyclerView recyclerView,
      ImageView retryButton,
      TextView searchInput,
      XSwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
    this.searchInput = searchInput;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.rd5, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.rd5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.rd5, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.rd5, null, false, component);
  }

  public static FragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentListBinding)bind(component, view, R.layout.rd5);
  }
}
