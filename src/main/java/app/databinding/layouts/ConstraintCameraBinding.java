/*
 * Binds a camera layout whose root is a ConstraintLayout. The public constructor gathers the
 * twelve id-bearing child views into an array through mapBindings. The private constructor casts
 * each slot to its widget type and passes them to FontZoomViewBinding. Nothing is bound to
 * variables: invalidateAll sets a dirty flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.components.WindowInsetsView;
import com.ralsaria.android.R;

/**
 * A android viewDataBinding
 * @see ViewDataBinding
 */
public class ConstraintCameraBinding extends FontZoomViewBinding {

    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 belongs to the root, which
     * is why mapBindings is given a size of 13 for twelve ids.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.aa_, 1);
        sViewsWithIds.put(R.id.bkg, 2);
        sViewsWithIds.put(R.id.iwc, 3);
        sViewsWithIds.put(R.id.zlp, 4);
        sViewsWithIds.put(R.id.esn, 5);
        sViewsWithIds.put(R.id.izx, 6);
        sViewsWithIds.put(R.id.a7a, 7);
        sViewsWithIds.put(R.id.cgh, 8);
        sViewsWithIds.put(R.id.dbp, 9);
        sViewsWithIds.put(R.id.ic7, 10);
        sViewsWithIds.put(R.id.ikh, 11);
        sViewsWithIds.put(R.id.kc4, 12);
    }

    /**
     * Starts nonzero, so a new binding reports pending work until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Constructor for a ViewDataBinding.
     *
     * @see ViewDataBinding
     */
    public ConstraintCameraBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 13, null, sViewsWithIds)
        );
    }

    // Maps the bound views once and hands them to the superclass constructor.
    private ConstraintCameraBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The arguments follow the superclass parameter order, not slot order: slot 7 goes to
        // startIcon first and slot 1 to previewView. A slot holding the wrong widget type throws
        // ClassCastException here.
        super(bindingComponent, root, 0,
                (ImageView) bindings[7],
                (ImageView) bindings[5],
                (View) bindings[4],
                (ImageView) bindings[6],
                (WindowInsetsView) bindings[2],
                (PreviewView) bindings[1],
                (AppCompatSeekBar) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[8],
                (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) root;
        // Clears the root's plain tag; setRootTag then records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never handled.
        return false;
    }
}
