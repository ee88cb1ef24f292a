/*
 * Binds a date picker layout: a LinearLayout root with a date TextView, two TextView buttons, a
 * CheckBox and a FrameLayout container, all found by the ids in the static map and handed to the
 * superclass. No variables are declared. The constructor marks the binding dirty and schedules a
 * rebind, and executeBindings then only clears the flags.
 */
package app.databinding.mapper2.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;
import core.common.ui.binding.SplashBinding;

public class Binding18 extends SplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starting with every bit set makes hasPendingBindings true before the constructor's
     * invalidateAll. It is read and written only under the lock.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.binding_root, 0);
        // Slots 1 to 5 must match the order of the casts in the private constructor. The size 6
        // passed to mapBindings covers slots 0 to 5.
        sViewsWithIds.put(R.id.date_text, 1);
        sViewsWithIds.put(R.id.clear_button, 2);
        sViewsWithIds.put(R.id.confirm_button, 3);
        sViewsWithIds.put(R.id.check_box, 4);
        sViewsWithIds.put(R.id.picker_container, 5);
    }

    public Binding18(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private Binding18(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is held in a field now, so its tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, meaning rebind everything.
                mDirtyFlags = 0x1L;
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
        // With no variables, any id returns true and nothing is stored.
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
            mDirtyFlags = 0;
        }
    }
}
