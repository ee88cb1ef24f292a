/*
 * Binds a layout with a LinearLayoutCompat root and five text views. The public constructor maps
 * the five ids into a six-slot array, keeping slot 0 for the root. The private constructor passes
 * those views to ZoomDialogBinding in its parameter order and keeps the root. Nothing else is
 * bound: invalidateAll sets a dirty flag and requests a rebind, and executeBindings clears it.
 */
package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

/**
 * A android viewDataBinding
 * @see ViewDataBinding
 */
public class LinearTextBinding extends ZoomDialogBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 1 to 5 hold the child views; slot 0 is the root.
        VIEW_IDS.put(R.id.qbj, 1);
        VIEW_IDS.put(R.id.g8b, 2);
        VIEW_IDS.put(R.id.lgi, 3);
        VIEW_IDS.put(R.id.kre, 4);
        VIEW_IDS.put(R.id.z21, 5);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * Constructor for a ViewDataBinding.
     *
     * @see ViewDataBinding
     */
    public LinearTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    // Maps the bound views once and hands them to the superclass constructor.
    private LinearTextBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The slots are passed as 3, 4, 5, 1, 2. This sends slot 3 to the AppCompatTextView
        // parameter, and slots 4 and 5 to the two parameters that ZoomDialogBinding keeps as
        // fields.
        super(
                bindingComponent,
                root,
                0,
                (AppCompatTextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[1],
                (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayoutCompat) root;
        // Clears the root's plain tag; setRootTag then records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
            // True from construction until executeBindings resets the flag to 0.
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
}
