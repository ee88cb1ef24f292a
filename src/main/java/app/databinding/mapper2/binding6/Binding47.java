/*
 * Binds a FrameLayout root plus seven views that are passed to the PageListBinding constructor.
 * One of them, the toolbar_root view, is bound as a separate CustomProgressView binding held in
 * toolbarInclude. The child is linked as contained and shares invalidation, pending checks, the
 * lifecycle owner and execution with this binding. In mDirtyFlags, bit 0x1 records a change
 * reported by the child and bit 0x2 records a full invalidation. executeBindings clears both bits
 * and then runs only the child's bindings.
 */
package app.databinding.mapper2.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding5.CustomProgressView;
import com.ralsaria.android.R;
import app.databinding.PageListBinding;

public class Binding47 extends PageListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.binding_root, 0);
        sViewsWithIds.put(R.id.background_view, 1);
        sViewsWithIds.put(R.id.toolbar_root, 2);
        sViewsWithIds.put(R.id.header_text, 3);
        sViewsWithIds.put(R.id.subtitle_text, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        // Slots 1 to 7 match the superclass constructor arguments in order, so mapBindings is
        // asked for 8 slots.
        sViewsWithIds.put(R.id.confirm_button, 7);
    }

    public Binding47(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private Binding47(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the child binding at local id 0. The child
        // is built by bind from the view in slot 2 with R.layout.uzl, not taken directly from the
        // array.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (CustomProgressView) bind(bindingComponent, (View) bindings[2], R.layout.uzl)
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Links toolbarInclude to this binding so that its rebind requests go through this one.
        setContainedBinding(this.toolbarInclude);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Records only the full-invalidation bit. The child gets its own invalidateAll
                // next.
                mDirtyFlags = 0x2L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work makes this binding pending too, even if its own flags are zero.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child so that both bindings observe with one lifecycle.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarIncludeChanged((CustomProgressView) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarIncludeChanged(CustomProgressView ToolbarInclude, int fieldId) {
        // Only the all-fields notification sets bit 0x1. Other field ids leave the flags alone and
        // return false.
        if (fieldId == app.ui.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Called after the flags are cleared and outside the lock, so the child is brought up to
        // date in the same pass.
        executeBindingsOn(toolbarInclude);
    }
}
