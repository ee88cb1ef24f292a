/*
 * Binds the constraint image layout. The public constructor maps the tagged views once, and the
 * private one hands them to the base and marks the binding dirty. invalidateAll sets the flags to
 * 1, executeBindings sets them back to 0, and hasPendingBindings reports whether they are nonzero.
 */
package app.databinding.generated.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;
import com.components.WindowInsetsView;

public class ConstraintImageBinding extends ConstraintBindingBase {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Values are slots in the array from mapBindings; slot 0 is not filled from this table because
    // the root is cast directly.
    sViewsWithIds.put(R.id.xnp, 1);
    sViewsWithIds.put(R.id.zov, 2);
    sViewsWithIds.put(R.id.kyv, 3);
  }

  public ConstraintImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gets 4 slots, one more than the highest index 3 above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  // Receives the views mapped once by the public constructor
  private ConstraintImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3]
        , (TextView) bindings[2]
        , (WindowInsetsView) bindings[1]
        , (ConstraintLayout) root
    );
    // Clears the layout tag the mapper matched, then setRootTag links the root to this binding.
    this.constraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Locked because executeBindings and hasPendingBindings read and write the same flags.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Accepts every variable id without storing anything.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing to update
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
