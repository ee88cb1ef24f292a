/*
 * Fills a row from a SettingsFragment.MenuItem, with a FrameLayout root. Two TextViews come from
 * slots 1 and 2, and a click target view and a row LinearLayout from slots 3 and 4 go to
 * DefaultInterruptHandler. setItem stores the item, sets bit 0x1 and requests a rebind.
 * executeBindings then writes the item's title and subtitle into the two TextViews whenever either
 * the item bit or the full-refresh bit 0x2 is set.
 */
package app.ui.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.main.ui.BR;
import com.ralsaria.android.R;

public class LayoutBinding6 extends DefaultInterruptHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 and 4 are listed by id; mapBindings fills slots 1 and 2 from binding tags
        // on those views.
        sViewsWithIds.put(R.id.click_target, 3);
        sViewsWithIds.put(R.id.row_view, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed: the root at 0, two tagged TextViews, and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // click_target is cast only to View, so any view type works there, but row_view must be a
        // LinearLayout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        // the root is the view itself: its tag holds the key the mapper checks, which mapBindings
        // does not take for a binding tag
        this.mboundView0 = (android.widget.FrameLayout) root;
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The binding tag is cleared after the view is stored, matching the root.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit 0x2 and drops any pending item bit; either bit alone
                // causes both texts to be rewritten.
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
        // Any id other than BR.item returns false, and a value that is not a MenuItem fails the
        // cast.
        if (BR.item == variableId) {
            setItem((app.ui.settings.SettingsFragment.MenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.ui.settings.SettingsFragment.MenuItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // On a clean binding the flags become 0x1, and just after construction 0x2 | 0x1 =
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Calls the parent's requestRebind directly, so the writes happen on the next pass and not
        // inside this call.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mItem once so the title and subtitle in this pass come from the same item.
        app.ui.settings.SettingsFragment.MenuItem item = mItem;
        java.lang.CharSequence itemTitle = null;
        // For example, flags 0x2 from invalidateAll give 0x2 & 0x3 = 2, which is non-zero, so the
        // title is read again even though setItem was not called.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no item set, the title stays null and the TextView text is set from null.
            if (item != null) {
                // read item.getTitle
                itemTitle = item.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
        }
        java.lang.String itemSubtitle = null;
        // Read under the same 0x3 test as the title, with null kept when there is no item.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.getSubtitle
                itemSubtitle = item.getSubtitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemSubtitle);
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
