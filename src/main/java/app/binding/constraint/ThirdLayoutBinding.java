/*
 * Concrete binding for a layout with a ConstraintLayout root, a list and texts, and no variables.
 * The public constructor maps seven slots through viewIdMap. The private constructor passes slots
 * 4, 1, 3, 5, 6 and 2 to AdContainerHolder, which keeps slot 3 as the list, slot 5 as headerText
 * and slot 6 as footerText. Dirty state is one flag: invalidateAll sets it to 1 before requesting
 * a rebind, executeBindings resets it and hasPendingBindings tests it.
 */
package app.binding.constraint;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsaria.android.R;
import com.components.WindowInsetsView;

public class ThirdLayoutBinding extends AdContainerHolder {
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // The constructor's count of 7 must exceed the largest slot here, 6, or the array from
        // mapBindings has no room for it.
        sparseIntArray.put(R.id.bkg, 1);
        viewIdMap.put(R.id.zgy, 2);
        viewIdMap.put(R.id.yd_, 3);
        viewIdMap.put(R.id.klo, 4);
        viewIdMap.put(R.id.df8, 5);
        viewIdMap.put(R.id.p2i, 6);
    }

    public ThirdLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private ThirdLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (WindowInsetsView) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[2]);
        // All bits stay set until invalidateAll replaces them with 1.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) root;
        // Clears the plain tag on the root before setRootTag attaches the binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }
}
