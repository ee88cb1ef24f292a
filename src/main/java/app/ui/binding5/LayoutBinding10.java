/*
 * Concrete ItemBinding for a layout with a LinearLayout root and three tagged children: an
 * ImageView and two TextViews. Setting the item marks bit 0x1 and requests a rebind.
 * executeBindings then reads the item's port, host and path and pushes them into those children,
 * using 0 and null when the item is null. invalidateAll sets bit 0x2, which forces the same full
 * refresh.
 */
package app.ui.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.main.ui.BR;

public class LayoutBinding10 extends ItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds the three children by their binding tags alone and
        // fills slots 1 to 3 of the four-slot array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutBinding10(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutBinding10(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // the root is the view itself: its tag holds the key the mapper checks, which mapBindings
        // does not take for a binding tag
        this.mboundView0 = (android.widget.LinearLayout) root;
        this.mboundView0.setTag(null);
        // Each child's tag is cleared once the view has been taken from its slot, as was done for
        // the root.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the all-ones starting value, so the first pass after construction
                // refreshes every view through the 0x3 mask.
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
        // Only BR.item is accepted, and its value must be an EndpointConfig or the cast fails. Any
        // other id returns false.
        if (BR.item == variableId) {
            setItem((app.agreement.dialog.EndpointConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.agreement.dialog.EndpointConfig Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: after construction the flags are 0x2, and this OR makes them 0x3. If no
            // pass ran in between, the next executeBindings sees both bits at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy lets the checks below run outside the lock. A set made during the pass ORs
            // its bit into the cleared field and is handled next time.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.agreement.dialog.EndpointConfig item = mItem;
        int itemPort = 0;
        // 0x3 covers both the item bit and the invalidate-all bit, so either one rewrites all
        // three views. Example: flags 0x1 give 0x1 & 0x3 = 1, which is non-zero, so the views are
        // refreshed; flags 0 leave them untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item skips getPort, so itemPort keeps its starting 0.
            if (item != null) {
                // read item.getPort
                itemPort = item.getPort();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setImageResource(itemPort);
        }
        // The host and path start as null and stay null when there is no item; that null is then
        // passed to setText.
        java.lang.String itemHost = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.getHost
                itemHost = item.getHost();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemHost);
        }
        java.lang.String itemPath = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.getPath
                itemPath = item.getPath();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemPath);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
