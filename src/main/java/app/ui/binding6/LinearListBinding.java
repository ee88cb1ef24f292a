/*
 * Concrete data binding for a layout whose root is a LinearLayout holding two auto-sizing text
 * views and a RecyclerView. The public constructor maps views into four slots, casts slots 1 to 3,
 * and passes them to the ItemListBinding parent in the order it expects. The binding has no
 * variables or observed fields, so dirty-flag handling is the only state it keeps.
 */
package app.ui.binding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarevel.autosize.AutoSizeTextView;
import com.ralsaria.android.R;

public class LinearListBinding extends ItemListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    private long dirtyFlags;
    @NonNull
    private final LinearLayout containerLayout;

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Reports every variable as set without storing it; the layout binds nothing.
        return true;
    }

    static {
        // These slot numbers fix the casts in the private constructor. xj_ becomes the first text
        // argument, fpm the RecyclerView, and xga the last text argument, so renumbering one means
        // editing both places.
        viewIdIndex.put(R.id.xga, 1);
        viewIdIndex.put(R.id.xj_, 2);
        viewIdIndex.put(R.id.fpm, 3);
    }

    public LinearListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 0 through 3; the highest index registered above is 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdIndex));
    }

    private LinearListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: slot 2, then slot 3, then slot 1. A wrong order
        // would cast a view to the wrong type at runtime.
        super(bindingComponent, root, 0, (AutoSizeTextView) bindings[2], (RecyclerView) bindings[3], (AutoSizeTextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.containerLayout = (LinearLayout) root;
        // The root's tag is cleared before setRootTag links the LinearLayout back to this binding
        // for later lookups.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // A single bit covers the whole layout; the rebind request is made outside the lock.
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
            // Clearing the flags is the whole pass, which turns hasPendingBindings false until the
            // next invalidateAll.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
