/*
 * Binds a confirm-bar layout whose ConstraintLayout root, two ImageViews and TextView all go
 * straight to ConfirmBarBinding, so no private root field is kept. mapBindings fills a four-slot
 * array from the id table and the private constructor casts those slots. invalidateAll then
 * schedules a pass that only resets the dirty flag, because no view depends on data.
 */
package app.databinding.mapper2.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;
import app.core.view.databinding.ConfirmBarBinding;

public class Binding26 extends ConfirmBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;


    /**
     * All bits set means a bind is pending from the moment the object exists.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 0);
        sViewsWithIds.put(R.id.left_button, 1);
        sViewsWithIds.put(R.id.message_text, 2);
        sViewsWithIds.put(R.id.right_button, 3);
    }

    public Binding26(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 sizes the array; a table entry whose slot is 4 or more would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private Binding26(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // rootLayout is the inherited field that the super call just set from bindings[0]. If the
        // layout lacks that root id, this dereference throws NullPointerException.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses.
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
        // Returns true for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing reads the old flags, since no view here is bound to data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
