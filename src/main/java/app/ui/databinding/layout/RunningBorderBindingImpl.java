/*
 * Concrete binding for a layout with a frame layout and a running-border view under a
 * constraint-layout root. It finds both views once through mapBindings and gives them to the base
 * constructor. A single dirty flag marks a pending binding pass, which clears the flag and does
 * nothing else.
 */
package app.ui.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public class RunningBorderBindingImpl extends RunningBorderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The frame layout with id R.id.fv0 lands in slot 1, and the view with id R.id.ltj lands
        // in slot 2. The constructor passes slot 2 first, as the RunningBorderView argument.
        sViewsWithIds.put(R.id.fv0, 1);
        sViewsWithIds.put(R.id.ltj, 2);
    }

    private long mDirtyFlags = -1L;

    public RunningBorderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 is one more than the highest slot used, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RunningBorderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.RunningBorderView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) root
        );
        // Clears the tag on borderView, left over from the mapBindings pass.
        this.borderView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero flag means a rebind is pending. requestRebind schedules the pass that
                // zeroes it.
                mDirtyFlags = 1L;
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
        // With no declared variables, any id is reported as set.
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
            // The pass only resets the flag because the layout has no binding expressions.
            mDirtyFlags = 0;
        }
    }
}
