/*
 * Binds a ConstraintLayout item root through RecyclerBinding. The public constructor has
 * mapBindings collect the root and four id-mapped views into a five-slot array, and the private
 * constructor casts those slots into the parent's arguments. Rebinding state is one dirty-flag
 * word: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsaria.android.R;

public class ConstraintItemBinding extends RecyclerBinding {

    /**
     * Gives each listed id its slot in the array mapBindings fills; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mmh, 1);
        sViewsWithIds.put(R.id.l7f, 2);
        sViewsWithIds.put(R.id.a44, 3);
        sViewsWithIds.put(R.id.alr, 4);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    public ConstraintItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    /**
     * Slot order must agree with these casts, or construction throws ClassCastException.
     */
    private ConstraintItemBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) root;
        this.mboundView0.setTag(null);


        setRootTag(root);
        // Field initializers run right after the super call, so the all-ones dirty value is
        // already in place and is replaced by 0x1 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // No variables are bound, so executing only clears the flags and hasPendingBindings then
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
