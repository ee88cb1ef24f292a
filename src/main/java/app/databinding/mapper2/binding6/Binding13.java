/*
 * Binds an image item with a LinearLayout root, an image view, a size text view and a fourth
 * TextView in slot 3 that has no id in the static map. The fourth view shows the name of the
 * EntryGroup item variable. setItem stores the item and sets bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings sends the name to that view whenever either bit is set, and a null item
 * writes null text.
 */
package app.databinding.mapper2.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.BR;
import com.ralsaria.android.R;
import app.ui.binding6.ImageItemBinding;

public class Binding13 extends ImageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 3 has no entry in sViewsWithIds, so mapBindings finds it by its tag rather than by id.
     * The size 4 passed to mapBindings leaves room for it.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * Bit 0x1 marks a changed item and 0x2 a full rebind. The initial -1L sets both.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.binding_root, 0);
        sViewsWithIds.put(R.id.q6f, 1);
        sViewsWithIds.put(R.id.size_text, 2);
    }

    public Binding13(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private Binding13(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only this view and the root are kept here; the other two are handed to the superclass.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. That bit alone passes the 0x3 mask used in
                // executeBindings.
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
        // Only BR.item is accepted. Other ids return false, and a non-EntryGroup object makes the
        // cast throw.
        if (BR.item == variableId) {
            setItem((app.model2.EntryGroup) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable app.model2.EntryGroup Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told the item property changed before the view update is scheduled.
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
            // Taking and zeroing the flags under the lock means an item set during binding
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model2.EntryGroup item = this.mItem;
        java.lang.String itemName = null;
        // For example, after setItem the flags are 0x1 and 0x1 & 0x3 = 1; on the first pass -1L &
        // 0x3 = 3. Either way the name is read.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves itemName null, which is then written as the text.
            if (item != null) {
                // read item.name
                itemName = item.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Guarded by the same mask, so the text is written only when the item or a full rebind
            // is pending.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemName);
        }
    }
}
