/*
 * Holds the views of a list layout: a LinearLayout root, two AutoSizeTextViews and a RecyclerView,
 * which go to ItemListBinding. The public constructor maps views by id into a four-slot array, and
 * the private constructor casts each slot to its declared type. Dirty-flag handling uses a single
 * bit: invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package app.databinding.mapper2.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;
import app.ui.binding6.ItemListBinding;

public class Binding62 extends ItemListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit is set at start, which keeps hasPendingBindings true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.binding_root, 0);
        // Slot indexes decide the argument order below: subtitle is slot 1 and goes first, and
        // title is slot 3 and goes last, though the table lists it after the recycler.
        sViewsWithIds.put(R.id.subtitle_view, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.title_view, 3);
    }

    public Binding62(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private Binding62(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quarevel.autosize.AutoSizeTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.quarevel.autosize.AutoSizeTextView) bindings[3]
            );
        // The container field is taken from root itself rather than from slot 0, so it is exactly
        // the view passed to the public constructor.
        this.mboundView0 = (android.widget.LinearLayout) root;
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
