/*
 * Holds the views of a layout with a ConstraintLayout root plus eight TextViews, a FrameLayout, a
 * TextView and another FrameLayout, passed in slot order to StorageUsageBinding. mapBindings fills
 * a twelve-slot array from the id table. The private constructor casts slots 1 to 11 for the
 * superclass and keeps slot 0 as the container. Nothing is bound from variables, so the dirty flag
 * only marks and clears a pending rebind.
 */
package app.databinding.mapper2.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;
import app.ui.binding6.StorageUsageBinding;

public class Binding66 extends StorageUsageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.binding_root, 0);
        sViewsWithIds.put(R.id.total_text, 1);
        sViewsWithIds.put(R.id.description_text, 2);
        sViewsWithIds.put(R.id.used_size_text, 3);
        sViewsWithIds.put(R.id.free_size_text, 4);
        sViewsWithIds.put(R.id.item_count_text, 5);
        sViewsWithIds.put(R.id.size_label_text, 6);
        sViewsWithIds.put(R.id.total_label_text, 7);
        sViewsWithIds.put(R.id.usage_summary_text, 8);
        sViewsWithIds.put(R.id.anchor_layout, 9);
        sViewsWithIds.put(R.id.anchor_button, 10);
        // Twelve entries at slots 0 to 11 give the count of 12 passed to mapBindings. Adding a
        // view means a new slot here, a larger count and a new constructor argument in the
        // matching position.
        sViewsWithIds.put(R.id.highlight_container, 11);
    }

    public Binding66(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private Binding66(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9 and 11 are cast to FrameLayout and slot 10 to TextView; a view of another type
        // under those ids would fail this cast during construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is the last step, so every field is set before a rebind is requested.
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
