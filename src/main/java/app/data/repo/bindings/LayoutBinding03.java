/*
 * Concrete CartBinding for a layout with a CoordinatorLayout root and nineteen views found by id.
 * The static table gives each id a slot from 1 to 19, mapBindings fills a 20-slot array with slot
 * 0 as the root, and the private constructor casts each slot and passes the views to CartBinding
 * in slot order. The tail of the class keeps the same dirty-flag scheme as the other bindings:
 * invalidateAll sets one bit under the lock and requests a rebind, hasPendingBindings reads it,
 * and executeBindings clears it without touching any view.
 */
package app.data.repo.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public class LayoutBinding03 extends app.main.feature.databinding.CartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each put ties one id to one slot; the slot number is also the argument position after
        // the three leading constructor arguments.
        sViewsWithIds.put(R.id.O0O0Oo, 1);
        sViewsWithIds.put(R.id.OO00OO0, 2);
        sViewsWithIds.put(R.id.o00Oo0o0, 3);
        sViewsWithIds.put(R.id.o00OoO00, 4);
        sViewsWithIds.put(R.id.o0O0o0o0, 5);
        sViewsWithIds.put(R.id.o0OO00oO, 6);
        sViewsWithIds.put(R.id.o0OOOooo, 7);
        sViewsWithIds.put(R.id.o0oooo0, 8);
        sViewsWithIds.put(R.id.oO00O0o, 9);
        sViewsWithIds.put(R.id.oO0oo0o, 10);
        sViewsWithIds.put(R.id.oOOo0O, 11);
        sViewsWithIds.put(R.id.oOOoo0, 12);
        sViewsWithIds.put(R.id.oOOooOo, 13);
        sViewsWithIds.put(R.id.oOoOo0O0, 14);
        sViewsWithIds.put(R.id.oOoo00Oo, 15);
        sViewsWithIds.put(R.id.oo000oOo, 16);
        sViewsWithIds.put(R.id.oo0o00o0, 17);
        sViewsWithIds.put(R.id.ooO0OoO, 18);
        // Adding a view needs a new slot here, a larger count in mapBindings and a matching cast
        // in the constructor, all kept in step.
        sViewsWithIds.put(R.id.ooo0OoO, 19);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutBinding03(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the root plus the nineteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LayoutBinding03(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow CartBinding's parameter order; for example, R.id.oO00O0o goes to slot 9 and
        // is cast to FrameLayout as the ninth view argument, while slots 17 and 18 must be
        // RecyclerViews and slot 12 a LottieAnimationView, or the cast throws.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.view.View) bindings[19]
            );
        // the root is the view itself: its tag holds the key the mapper checks, which mapBindings
        // does not take for a binding tag
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) root;
        // Clears the root's own tag, so only the binding marker set next remains on it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later lookups of the view return it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones starting value, set by the field initializer before this
                // runs, to one bit.
                mDirtyFlags = 0x1L;
        }
        // Schedules a binding pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true from construction or invalidateAll until executeBindings clears the
                // flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and stores nothing, since this binding has no variable fields.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the same lock keeps a concurrent invalidateAll from being
            // lost between the two steps.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    //end
}
