/*
 * Concrete binding for a schedule row layout with a LinearLayout root and no variables. The public
 * constructor maps six slots through viewIdMap. The private constructor passes slot 2 as the icon
 * and slots 5, 1, 4 and 3 as TextViews to ScheduleItemBinding, which keeps slots 1, 4 and 3 as
 * title, subtitle and value. A single dirty flag follows one cycle: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package app.binding.constraint;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralsaria.android.R;

public class SixthLayoutBinding extends ScheduleItemBinding {
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Id v2g goes to slot 1, so it becomes titleText; dq9 at slot 2 is the icon.
        sparseIntArray.put(R.id.v2g, 1);
        viewIdMap.put(R.id.dq9, 2);
        viewIdMap.put(R.id.nf3, 3);
        viewIdMap.put(R.id.yib, 4);
        viewIdMap.put(R.id.uqy, 5);
    }

    public SixthLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private SixthLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) root;
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first rebind.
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
