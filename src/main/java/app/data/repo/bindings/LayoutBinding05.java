/*
 * Binds a multi-select screen whose LinearLayout root holds an included title bar with its own
 * binding, a tab layout, a ViewPager and two text buttons. The title bar is the one observed
 * field, local field 0, and a change to its whole object sets bit 0x1 through onFieldChange.
 * invalidateAll sets bit 0x2 instead. Invalidation, pending checks, the lifecycle owner and the
 * binding pass are each forwarded to the title bar, so the two bindings move together.
 */
package app.data.repo.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.main.ui.BR;
import com.ralsaria.android.R;

public class LayoutBinding05 extends app.main.feature.databinding.ActivityMultiSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title bar is found by its id here. It is then bound through bind() in the
        // constructor, not through sIncludes.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.delete_button, 4);
        sViewsWithIds.put(R.id.action_button, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutBinding05(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutBinding05(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the superclass to keep one observed local field. That field is the title bar
        // binding, which onFieldChange routes as id 0.
        super(bindingComponent, root, 1
            , (app.main.ui.container.ContainerTitleBinding) bind(bindingComponent, (View) bindings[1], R.layout.olo)
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Marks titleBar as contained in this binding, so its work runs from this binding's pass
        // through executeBindingsOn.
        setContainedBinding(this.titleBar);
        // the root is the view itself: its tag holds the key the mapper checks, which mapBindings
        // does not take for a binding tag
        this.mboundView0 = (android.widget.LinearLayout) root;
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * 0x2 is the full-rebind bit, kept apart from 0x1, which only flags a title bar change. The
     * title bar is invalidated as well, so both bindings rebind everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or the title bar still has work. This binding's own flags are
     * checked first, under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Gives the title bar the same owner, so it observes on the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((app.main.ui.container.ContainerTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(app.main.ui.container.ContainerTitleBinding TitleBar, int fieldId) {
        // Only a change to the whole title bar object, BR._all, is recorded. Any other field id
        // returns false and leaves the flags as they were.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings after this binding's own flags have been cleared.
        // This class sets no view value itself.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    //end
}
