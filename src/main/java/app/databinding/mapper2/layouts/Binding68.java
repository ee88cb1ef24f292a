/*
 * Binds a LinearLayout root, an included layout and two FrameLayouts for DetailBinding, and relays
 * binding work to the included layout's own binding. The constructor wraps the toolbar_root view
 * with bind, links the result as a contained binding, and observes it as local field 0.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle this
 * binding's flags and then the child's. Bit 0x1 records a change reported by the child, and bit
 * 0x2 records a full invalidation.
 */
package app.databinding.mapper2.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding5.CustomProgressView;
import com.ralsaria.android.R;
import app.ui.binding6.DetailBinding;

public class Binding68 extends DetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.binding_root, 0);
        sViewsWithIds.put(R.id.toolbar_root, 1);
        sViewsWithIds.put(R.id.primary_ad_container, 2);
        sViewsWithIds.put(R.id.secondary_ad_container, 3);
    }

    public Binding68(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private Binding68(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field. Slot 1 is passed through bind with the layout
        // R.layout.uzl, and the returned binding is the first superclass argument.
        super(bindingComponent, root, 1
            , (CustomProgressView) bind(bindingComponent, (View) bindings[1], R.layout.uzl)
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after toolbarBinding is linked, because invalidateAll dereferences it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 bit; executeBindings clears both bits alike and runs
                // the child.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding has nothing pending, and read outside the lock.
        if (toolbarBinding.hasPendingBindings()) {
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
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarBindingChanged((CustomProgressView) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarBindingChanged(CustomProgressView ToolbarBinding, int fieldId) {
        // Only a whole-object change of the child sets 0x1 and returns true; any other field id is
        // ignored.
        if (fieldId == app.ui.BR._all) {
            synchronized(this) {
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
        executeBindingsOn(toolbarBinding);
    }
}
