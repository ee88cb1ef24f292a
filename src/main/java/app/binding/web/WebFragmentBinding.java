/*
 * Binds the web layout by resolving the tagged WebView through mapBindings, keeping the root
 * FrameLayout and marking the binding dirty. mDirtyFlags is the only state: invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports it, each under
 * the instance lock. setVariable accepts any id while storing nothing, and onFieldChange never
 * reports a change.
 */
package app.binding.web;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralsaria.android.R;

public class WebFragmentBinding extends BaseWebBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Puts R.id.r4a in slot 1 of the array mapBindings fills, which the private constructor casts
    // to WebView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.r4a, 1);
  }

  /**
   * Starts at -1, all bits set, so bindings count as pending before invalidateAll first runs.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final FrameLayout rootLayout;

  public WebFragmentBinding(@Nullable DataBindingComponent root, @NonNull View asRoot) {
    // mapBindings is asked for 2 slots; only slot 1 is read by the private constructor.
    this(root, asRoot, mapBindings(root, asRoot, 2, null, sViewsWithIds));
  }

  private WebFragmentBinding(DataBindingComponent root, View asRoot, Object[] tmpBinds) {
    super(root, asRoot, 0,
        (WebView) tmpBinds[1]);
    // the root is the view itself: its tag holds the key the mapper checks, which mapBindings
    // does not take for a binding tag
    this.rootLayout = (FrameLayout) asRoot;
    this.rootLayout.setTag(null);
    this.setRootTag(asRoot);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
