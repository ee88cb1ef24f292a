/*
 * Binds a LinearLayout-rooted item layout. A static table maps six view ids to slots that
 * ViewDataBinding.mapBindings fills, and the private constructor casts those slots into the
 * arguments of ItemBindingBase. dirtyFlags tracks a pending rebind: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it without changing
 * any view.
 */
package app.binding.items.linear;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public class LinearItemBinding extends ItemBindingBase  {

    /**
     * View ids map to bindings indexes 1 through 6; index 0 is not assigned here.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Any nonzero value means a rebind is pending; the -1 start is replaced by 0x1 once the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        viewIndexMap.put(R.id.qq8, 1);
        viewIndexMap.put(R.id.lgi, 2);
        viewIndexMap.put(R.id.mfm, 3);
        viewIndexMap.put(R.id.foj, 4);
        viewIndexMap.put(R.id.bec, 5);
        viewIndexMap.put(R.id.e9u, 6);
    }

    public LinearItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 covers the highest index, 6, plus slot 0; null means the layout has no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                7, null, viewIndexMap));
    }

    // The views are looked up once and then handed to the superclass.
    private LinearItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // Slot order is fixed by the table: bindings[5] is the caption, [1] the icon, [2] the
        // title, [6] the label, [4] the value and [3] the hint; a mismatched view type throws
        // ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[5], (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2], (TextView) bindings[6], (TextView) bindings[4],
                (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) root;
        // The root tag is cleared, then setRootTag stores this binding on the root so it can be
        // looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the requested rebind runs on a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards dirtyFlags, which executeBindings reads and resets.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true is returned for every id.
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
            // Resetting the flags is all the binding does; no view is written.
            this.dirtyFlags = 0;
        }
    }


}
