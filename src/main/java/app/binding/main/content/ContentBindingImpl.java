/*
 * Concrete binding for the content layout. The constructor gathers the layout's four TextViews by
 * id and hands them to ContentBinding. It then registers itself on the root and marks itself
 * dirty. With no variables or observed fields, executing bindings only clears the dirty flag.
 */
package app.binding.main.content;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ralsaria.android.R;

public class ContentBindingImpl extends ContentBinding {

    /**
     * Nonzero means a rebind is pending; it is read and written only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray viewIndices = new SparseIntArray();

    static {
        viewIndices.put(R.id.s5y, 1);
        viewIndices.put(R.id.r0f, 2);
        viewIndices.put(R.id.bec, 3);
        viewIndices.put(R.id.urq, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public ContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 5 covers slots 0 to 4, and 4 is the highest index in viewIndices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndices));
    }

    private ContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
            // Slots map by viewIndices: bindings[3] (bec) becomes pills, [4] (urq) status, [2]
            // (r0f) subtitle and [1] (s5y) title.
            super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) root;
        // Clears the root's tag after mapBindings has read it; setRootTag then ties the root to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 keeps hasPendingBindings true until executeBindings resets the
                // flags to 0.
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
        boolean variableSet = true;
            return variableSet;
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
}
