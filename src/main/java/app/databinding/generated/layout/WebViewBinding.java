/*
 * Binds the web layout, whose root is a ConstraintLayout holding a view with id webView. The
 * public constructor maps views into a 2-slot array. The private one passes slot 1 to the base as
 * the WebView, keeps the root, then sets the dirty flag to 1 and requests a rebind. Since
 * setVariable and executeBindings update no views, a binding pass only clears the flag.
 */
package app.databinding.generated.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public class WebViewBinding extends WebBindingBase {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 of the mapped array; slot 0 is not used here because the root is cast directly below.
    sViewsWithIds.put(R.id.webView, 1);
  }
  @NonNull
  public final ConstraintLayout constraintLayout;

  public WebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  // Receives the views mapped once by the public constructor
  private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (WebView) bindings[1]
    );
    // The root must be a ConstraintLayout or this cast throws.
    this.constraintLayout = (ConstraintLayout) root;
    this.constraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings runs: 1 after invalidateAll, 0 after the
      // pass.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
