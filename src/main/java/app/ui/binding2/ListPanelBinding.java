/*
 * Binds a panel layout that has no variables or observed data. It only gathers a CheckBox, a
 * LinearLayout and a RecyclerView by id for the base class. The dirty flag starts set so one
 * rebind pass runs, and that pass just clears it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsaria.android.R;

public class ListPanelBinding extends PanelBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        // Slot numbers are positions in the four-slot array from mapBindings; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.va1, 1);
        sViewsWithIds.put(R.id.osf, 2);
        sViewsWithIds.put(R.id.qcm, 3);
    }

    public ListPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ListPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[3]
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[1]);
        // -1 keeps the binding pending until invalidateAll sets the single 0x1 bit.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) root;
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no views to update, so clearing the flag is the whole pass, and
            // hasPendingBindings turns false afterwards.
            this.mDirtyFlags = 0;
        }
    }

}
