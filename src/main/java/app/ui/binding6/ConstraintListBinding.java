/*
 * Concrete data binding for a layout whose root is a ConstraintLayout containing one RecyclerView.
 * The public constructor maps the root's views into a two-slot array, hands slot 1 to the
 * RecyclerListBinding parent as the RecyclerView, then schedules a rebind. The binding declares no
 * variables and observes no fields, so a binding pass only clears the dirty flags.
 */
package app.ui.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsaria.android.R;

public class ConstraintListBinding extends RecyclerListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Reports every variable ID as handled without storing anything, since this layout binds
        // no variables.
        return true;
    }

    static {
        // Puts view qe1 at slot 1, which the private constructor casts to RecyclerView. The count
        // of 2 passed to mapBindings must stay above the highest slot used here.
        viewIdIndex.put(R.id.qe1, 1);
    }

    public ConstraintListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdIndex));
    }

    private ConstraintListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        // Starts with all bits set so the binding counts as pending until invalidateAll narrows
        // the flags to 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) root;
        // The root's tag is cleared and then setRootTag ties the root view to this binding.
        // View-to-binding lookups on that root then return this object.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The single flag bit stands for the whole layout. requestRebind runs after the lock
            // is released so the lock is not held while the rebind is scheduled.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass only resets the flags. hasPendingBindings is false from
            // then on until invalidateAll runs again.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
