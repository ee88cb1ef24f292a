/*
 * Binds a title-bar layout: a ConstraintLayout container, a left and right ImageView and a title
 * TextView, all passed to TitleBarBinding. mapBindings places each view by the slot in the id
 * table and the private constructor casts them in that order. invalidateAll queues a pass. That
 * pass, executeBindings, only zeroes the flag, so the binding sets no view content itself.
 */
package app.databinding.mapper2.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;
import app.core.ui.binding.TitleBarBinding;

public class Binding27 extends TitleBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;


    /**
     * Kept nonzero until executeBindings runs, so hasPendingBindings is true right after
     * construction.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 0);
        sViewsWithIds.put(R.id.left_icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        // Slot 3 is the highest, which is why mapBindings is asked for 4 entries.
        sViewsWithIds.put(R.id.right_icon, 3);
    }

    public Binding27(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private Binding27(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot order of the id table; swapping a table value without swapping the
        // cast would hand the wrong view to TitleBarBinding.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // container is the inherited field that super set from bindings[0], so it is non-null only
        // if the layout holds that id.
        this.container.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; any id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (the 0 in the super call), so no change is handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
