/*
 * Concrete binding for a layout whose root holds an included header, a swipe-refresh layout and a
 * recycler view. The header has its own binding, which this class owns through
 * setContainedBinding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * all forward to that child binding. Header changes arrive through onFieldChange and set bit 0x1.
 * invalidateAll sets bit 0x2, and executeBindings clears both bits before running the header's
 * pass.
 */
package app.ui.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.generated2.BindingVariables;
import com.ralsaria.android.R;

public class SwipeRecyclerBindingImpl extends SwipeRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four binding slots, and one include registered for slot 0 with the layout R.layout.nk.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {},           
            new int[] {},               
            new int[] { R.layout.nk}
        );
        sViewsWithIds = new SparseIntArray();
        // The refresh layout goes into slot 2 and the recycler view into slot 3. The constructor
        // reads those two slots.
        sViewsWithIds.put(R.id.i54, 2);
        sViewsWithIds.put(R.id.o30, 3);
    }

    private long mDirtyFlags = -1L;

    public SwipeRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SwipeRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves local field id 0 for the header binding, and
        // onFieldChange routes that id to onHeaderChanged.
        super(bindingComponent, root, 1
            , app.ui.databinding.generated2.layout.SplashBinding.bind(root.findViewById(R.id.header_layout)) // the include, bound from its root (README)
            , (androidx.appcompat.widget.refresh.XSwipeRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.refresh.recycler.XRecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) root
        );
        // Registers the header binding as a child so its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.headerBinding);
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here. Bit 0x1 is reserved for header changes.
                mDirtyFlags = 2L;
        }
        // Marks the child dirty too, so the next pass refreshes the header as well as this
        // binding.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the header also counts, even when this binding's own flag is 0.
        if (headerBinding.hasPendingBindings()) {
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
        // The child needs the same owner to observe lifecycle-aware data, so the owner is passed
        // down after the base class stores it.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field. It maps to the header binding, and any
                // other id is ignored.
                return onHeaderChanged((app.ui.databinding.generated2.layout.SplashBinding) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderChanged(app.ui.databinding.generated2.layout.SplashBinding HeaderBinding, int fieldId) {
        // a change in the included header marks it dirty
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    // OR keeps bit 0x2 when it is already set. For example, a pending 0x2 becomes
                    // 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flag is cleared first, then the header's pending bindings are run through the child.
        executeBindingsOn(headerBinding);
    }
}
