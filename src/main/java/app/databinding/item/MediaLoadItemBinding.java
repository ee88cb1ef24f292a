/*
 * Binds the loading-item layout: the public constructor maps the layout's views once by id, and
 * the private one passes three of them to the base class and keeps the root as the container.
 * Binding state is one dirty-flag word guarded by the instance lock. invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings is true between those
 * calls. No variables or observed fields take part in binding.
 */
package app.databinding.item;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ralsaria.android.R;

public class MediaLoadItemBinding extends ItemBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Places each view id in slots 1 to 3 of the four-element array that mapBindings returns;
        // the private constructor reads those slots by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.j6v, 1);
        sViewsWithIds.put(R.id.vu6, 2);
        sViewsWithIds.put(R.id.l7f, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout container;

    public MediaLoadItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // the views are mapped once and shared between the base class and this one
    private MediaLoadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (LinearLayout) bindings[1],
                (TextView) bindings[3]);
        this.container = (ConstraintLayout) root;
        // Clears the tag that AppDataBinderMapper checked to choose this binding, so it does not
        // stay on the view.
        this.container.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
