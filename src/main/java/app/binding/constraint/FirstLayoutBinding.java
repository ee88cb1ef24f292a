/*
 * Concrete binding for a layout with a RelativeLayout root, three TextViews and no variables. The
 * public constructor calls mapBindings to fill a four-slot array, placing views by viewIdMap. The
 * private constructor passes slots 2, 1 and 3 to NoticeBinding, so the view with id egg becomes
 * titleText, ty3 becomes subtitleText and a4v becomes footerText. A single dirty flag tracks
 * rebinds: invalidateAll sets it to 1 and requests one, executeBindings resets it to 0, and
 * hasPendingBindings checks it.
 */
package app.binding.constraint;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralsaria.android.R;

public class FirstLayoutBinding extends NoticeBinding {
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    @NonNull
    public final RelativeLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.ty3, 1);
        viewIdMap.put(R.id.egg, 2);
        viewIdMap.put(R.id.a4v, 3);
    }

    public FirstLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private FirstLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        // Starts with all bits set; invalidateAll below replaces this with 1 and schedules the
        // first rebind.
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) root;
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
