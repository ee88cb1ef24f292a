/*
 * Binds a layout with a constraint-layout root and one text view that has no binding expressions.
 * The text view is found through a one-entry id map, the usual dirty-flag bookkeeping is kept, and
 * no fields are observed, so a binding pass only clears its pending flag.
 */
package app.ui.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SingleTextBindingImpl extends SingleTextBindingBase  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, then the constructor's invalidateAll narrows it to 0x1; either
     * way hasPendingBindings reports true until the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The text view's id goes to slot 1 of the two-slot array from mapBindings, and slot 0
        // holds the root.
        sViewsWithIds.put(com.ralsaria.android.R.id.dgi, 1);
    }

    public SingleTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SingleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observer slots, so nothing here is watched for changes.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) root;
        this.mboundView0.setTag(null);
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
        // Reports every id as set and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag, because there are no expressions to apply to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
