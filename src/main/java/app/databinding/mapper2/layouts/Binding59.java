/*
 * Binds a layout whose root at slot 0 is a ConstraintLayout. All five views, the root included,
 * are passed to the FrameCardBinding constructor, so this class declares no view field of its own.
 * mapBindings fills five slots from the id table, and the constructor then clears the root's tag,
 * tags root with the binding and marks it dirty. mDirtyFlags is the only state: 0x1 after
 * invalidateAll, 0 after executeBindings.
 */
package app.databinding.mapper2.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;
import app.ui.binding6.FrameCardBinding;

public class Binding59 extends FrameCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;


    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 0);
        sViewsWithIds.put(R.id.frame_layout, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.icon_view, 3);
        // The root's id is at slot 0, and slots 1 to 4 are the children. The count 5 passed to
        // mapBindings must match the number of entries.
        sViewsWithIds.put(R.id.card_view, 4);
    }

    public Binding59(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private Binding59(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 come first and slot 0, the root cast to ConstraintLayout, comes last, so
        // the argument order differs from slot order. Any view of the wrong type throws
        // ClassCastException before the superclass constructor runs.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.cardkit.panel.CardPanelView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // rootLayout is not declared in this class, so it is inherited from FrameCardBinding; its
        // tag is cleared here.
        this.rootLayout.setTag(null);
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
            // Only the pending flag is cleared; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
