/*
 * Concrete binding for a layout with a LinearLayout root, one TextView and no variables. The
 * public constructor runs mapBindings over the root to fill a two-slot array, and viewIdMap places
 * the view with id ibj at slot 1. The private constructor then casts that slot for
 * TimeSlotBinding. Dirty state is a single flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package app.binding.constraint;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralsaria.android.R;

public class FifthLayoutBinding extends TimeSlotBinding {
    /**
     * Maps view ids to their slots in the array that mapBindings returns.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.ibj, 1);
    }

    public FifthLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private FifthLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) root;
        // Clears the plain tag on the root; setRootTag then attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Stores nothing and reports any variable id as accepted.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }
}
