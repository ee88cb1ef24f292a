/*
 * Binds a row made of a LinearLayout at slot 0 and a TextView at slot 1, which shows the label of
 * the Settings2 set as item. setVariable or setItem stores the item, sets dirty bit 0x1 and asks
 * for a rebind, while invalidateAll sets bit 0x2 instead. executeBindings takes and clears the
 * flags under the lock, then writes the label when either bit is set.
 */
package app.databinding.mapper2.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.BR;
import com.ralsaria.android.R;
import app.ui.binding6.SelectionItemBinding;

public class Binding92 extends SelectionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidate. Starting at -1L sets every bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.binding_root, 0);
    }

    public Binding92(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private Binding92(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only BR.item is accepted. A value that is neither a Settings2 nor null throws
        // ClassCastException, and any other id returns false.
        if (BR.item == variableId) {
            setItem((app.model2.Settings2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable app.model2.Settings2 Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed in one locked step. A setItem that lands during this pass
            // therefore sets a new bit and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model2.Settings2 item = this.mItem;
        java.lang.String itemLabel = null;
        // Example: after only setItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so the label is
        // read. A null item leaves itemLabel null, and null is passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.label
                itemLabel = item.getLabel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemLabel);
        }
    }
}
