/*
 * Binds a layout with a LinearLayout root and one Button child. The public constructor maps views
 * into a two-slot array, with the root in slot 0 and the button in slot 1. The private constructor
 * hands the button to HomeBinding and keeps the root. One dirty flag tracks state: invalidateAll
 * sets it and requests a rebind, and executeBindings clears it.
 */
package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

/**
 * A android viewDataBinding
 * @see ViewDataBinding
 */
public class LinearButtonBinding extends HomeBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The button's id maps to slot 1, which is why mapBindings is given a size of 2.
        sViewsWithIds.put(R.id.dxk, 1);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout mboundView0;

    /**
     * Constructor for a ViewDataBinding.
     *
     * @see ViewDataBinding
     */
    public LinearButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Maps the bound views once and hands them to the superclass constructor.
    private LinearButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the view in slot 1 is not a Button, this cast throws ClassCastException.
        super(bindingComponent, root, 0, (Button) bindings[1]);
        this.mboundView0 = (LinearLayout) root;
        // Clears the root's plain tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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
        // Reports success for any variable id without keeping the value.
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
