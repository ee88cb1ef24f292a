/*
 * A concrete binding over a LinearLayout root holding an included empty-state layout, a
 * ProgressBar, a TabLayout and a ViewPager, all passed to ConfigBase. The included layout is a
 * child binding of type LayoutBinder1 that this binding owns: invalidation, pending checks, the
 * lifecycle owner and execution are all passed on to it. Dirty bit 0x2 marks a full invalidate and
 * 0x1 a change the child reports. executeBindings clears both bits, then runs the child's
 * bindings.
 */
package app.ui.core.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.main.ui.BR;
import com.ralsaria.android.R;

public class AnimationProvider extends app.ui.databinding.layout.ConfigBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the array that mapBindings fills, with slot 0 for the root, so the 4
        // ids plus the root give the count of 5 below.
        sViewsWithIds.put(R.id.empty_layout, 1);
        sViewsWithIds.put(R.id.progress_view, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AnimationProvider(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AnimationProvider(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the child binding, the id that
        // onFieldChange switches on. The child is bound from the view in slot 1 with layout
        // R.layout.ctj.
        super(bindingComponent, root, 1
            , (app.binding.generated.layout.LayoutBinder1) bind(bindingComponent, (View) bindings[1], R.layout.ctj)
            , (android.widget.ProgressBar) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Links the child to this binding, so the child's rebind requests are routed through this
        // one.
        setContainedBinding(this.emptyLayout);
        // the root is the view itself: its tag holds the key the mapper checks, which mapBindings
        // does not take for a binding tag
        this.mboundView0 = (android.widget.LinearLayout) root;
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2, not 0x1, so a full invalidate stays distinct from a child change. The
                // child is invalidated as well, so both rebind together.
                mDirtyFlags = 0x2L;
        }
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the child is dirty; for example, flags of 0 with a dirty child
        // still return true.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the child's LiveData observations follow the same lifecycle as this
        // binding.
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyLayout((app.binding.generated.layout.LayoutBinder1) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyLayout(app.binding.generated.layout.LayoutBinder1 EmptyLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other field id
        // returns false and leaves the flags alone.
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
        // The child runs after this binding's flags are cleared; for example, flags of 0x3 are
        // read and reset to 0, and then the child executes.
        executeBindingsOn(emptyLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    //end
}
