/*
 * Binds a ConstraintLayout-rooted item layout. A static table maps seven view ids to slots in the
 * array that ViewDataBinding.mapBindings fills while walking the root. The private constructor
 * casts those slots and hands them to the ItemBaseBinding constructor. dirtyFlags records whether
 * a rebind is pending: invalidateAll sets it and requests a rebind, hasPendingBindings reports it,
 * and executeBindings clears it without writing to any view.
 */
package app.binding.constraint;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public class ConstraintItemBinding extends ItemBaseBinding  {

    /**
     * Keys are view ids and values are indexes into the bindings array, from 1 to 7; index 0 is
     * not assigned here.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Any nonzero value means a rebind is pending; the initial -1 is replaced by 0x1 when the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        viewIndexMap.put(R.id.c34, 1);
        viewIndexMap.put(R.id.vsd, 2);
        viewIndexMap.put(R.id.qfl, 3);
        viewIndexMap.put(R.id.ic7, 4);
        viewIndexMap.put(R.id.wxr, 5);
        viewIndexMap.put(R.id.icb, 6);
        viewIndexMap.put(R.id.pv2, 7);
    }

    public ConstraintItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 leaves room for the highest index, 7, plus slot 0; null means the
        // layout has no included bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                8, null, viewIndexMap));
    }

    // The views are looked up once and then handed to the superclass.
    private ConstraintItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // The casts follow the index table, for example bindings[4] is the seek bar and
        // bindings[1] the plain View, so a layout whose view types differ fails here with a
        // ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (AppCompatSeekBar) bindings[4],
                (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[5],
                (TextView) bindings[3], (View) bindings[1]);
        this.rootLayout = (ConstraintLayout) root;
        // The root's own tag is cleared before setRootTag stores this binding on the root, so the
        // binding can later be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Done last, after every field is assigned, so the first rebind sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards dirtyFlags, which the rebind path reads and clears in executeBindings.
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
        // No variable is stored; every id yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass gets a local field count of 0, so no observed fields are registered and
        // none can change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step; no view is updated.
            this.dirtyFlags = 0;
        }
    }


}
