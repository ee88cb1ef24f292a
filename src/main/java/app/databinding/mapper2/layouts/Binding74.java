/*
 * Binds a layout with a LinearLayout root, a Lottie animation view, a FrameLayout and an included
 * layout bound through R.layout.uzl as a CustomProgressView, which the superclass exposes as
 * refreshView. The included binding is observed as local field 0, and onFieldChange routes its
 * changes to onRefreshViewChanged, which sets dirty bit 0x1. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on refreshView, so parent and child stay in
 * step.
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
import app.ui.binding6.LottieFrameBinding;

public class Binding74 extends LottieFrameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 marks a change reported by refreshView and bit 0x2 a full invalidation; -1L sets
     * both until the first rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Indices here select slots in the array filled by mapBindings; the size 4 passed in the
        // constructor must stay above the highest index, 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.binding_root, 0);
        sViewsWithIds.put(R.id.toolbar_root, 1);
        sViewsWithIds.put(R.id.animation_view, 2);
        sViewsWithIds.put(R.id.fpd, 3);
    }

    public Binding74(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private Binding74(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (CustomProgressView) bind(bindingComponent, (View) bindings[1], R.layout.uzl)
            , (android.widget.FrameLayout) bindings[3]
            );
        // Makes this binding the parent of refreshView, so a pending change in the included layout
        // reaches this binding's rebind.
        setContainedBinding(this.refreshView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child too keeps hasPendingBindings true until both have executed.
        refreshView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (refreshView.hasPendingBindings()) {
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
        refreshView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRefreshViewChanged((CustomProgressView) object, fieldId);
        }
        return false;
    }
    private boolean onRefreshViewChanged(CustomProgressView RefreshView, int fieldId) {
        // Only BR._all sets the bit; any other field id returns false and no rebind follows.
        // Returning true lets the base class request one, for example turning 0x2 into 0x3.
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
        // Runs the included binding's pending work after this binding's own flags are cleared.
        executeBindingsOn(refreshView);
    }
}
