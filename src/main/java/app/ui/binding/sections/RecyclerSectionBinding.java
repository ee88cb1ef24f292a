/*
 * Binds a section layout built around a list, with no bound expressions. The public constructor
 * maps the root's views into an array, and the private one casts three of its entries into the
 * base class arguments. The dirty flags only record whether a rebind is pending: invalidateAll
 * sets them and executeBindings clears them.
 */
package app.ui.binding.sections;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsaria.android.R;

public class RecyclerSectionBinding extends RecyclerBindingBase {

    /**
     * The private constructor reads these slots out of order: slot 3 goes to the first text
     * argument, slot 1 to the second and slot 2 to the list, so a change here must be matched
     * there.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(R.id.l7f, 1);
        sViewsWithIds.put(R.id.q9r, 2);
        sViewsWithIds.put(R.id.sqy, 3);
    }

    public RecyclerSectionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // The views are mapped once and handed on to the base class.
    private RecyclerSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) root;
        // Clears the layout tag that selected this binding; setRootTag then links the root view to
        // this binding before the first invalidation.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            this.dirtyFlags = 0;
        }
    }
}
