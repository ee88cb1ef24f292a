/*
 * Binds a layout whose LinearLayout root holds eight more views and exposes those eight as public
 * final fields. The public constructor passes the view tree to mapBindings, which returns an array
 * indexed by the slots in sViewsWithIds, and the private constructor casts each slot into its
 * field. No variable or observable is bound, so the remaining methods only track whether a rebind
 * is pending: invalidateAll sets the flag, hasPendingBindings reads it and executeBindings clears
 * it.
 */
package app.databinding.mapper2.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public class FeatureFlags extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final android.view.View headerView;
    @NonNull
    public final android.widget.FrameLayout dividerView;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView caption;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.view.View action;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root container and
        // slots 1 to 8 feed the public fields, so the size 9 passed to mapBindings must stay one
        // more than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.binding_root, 0);
        sViewsWithIds.put(R.id.cmz, 1);
        sViewsWithIds.put(R.id.ad, 2);
        sViewsWithIds.put(R.id.x6x, 3);
        sViewsWithIds.put(R.id.r72, 4);
        sViewsWithIds.put(R.id.iw3, 5);
        sViewsWithIds.put(R.id.he3, 6);
        sViewsWithIds.put(R.id.xdh, 7);
        sViewsWithIds.put(R.id.ifz, 8);
    }

    public FeatureFlags(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FeatureFlags(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast throws ClassCastException if the view found for that slot has another type,
        // for example if slot 2 is not a FrameLayout.
        this.headerView = (android.view.View) bindings[1];
        this.dividerView = (android.widget.FrameLayout) bindings[2];
        this.icon = (android.widget.ImageView) bindings[3];
        this.caption = (android.widget.TextView) bindings[4];
        this.title = (android.widget.TextView) bindings[5];
        this.subtitle = (android.widget.TextView) bindings[6];
        this.container = (android.widget.FrameLayout) bindings[7];
        this.action = (android.view.View) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
            // Any nonzero value counts as pending, whether the starting -1 or the 0x1 written by
            // invalidateAll.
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
            // Only the flag is reset and no view is written, so after a rebind hasPendingBindings
            // returns false and the views are unchanged.
            mDirtyFlags = 0;
        }
    }
}
