/*
 * Binds the content layout, which has no variables: the constructor maps six child views by id and
 * passes them to the base class, and a dirty-flag field drives rebinding. invalidateAll sets the
 * flag and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is set.
 */
package app.databinding.content;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ralsaria.android.R;

public class ContentViewBindingImpl extends ContentViewDataBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array; e.g. R.id.s19 fills slot 1, which the
        // constructor passes on as posButton.
        sViewsWithIds.put(R.id.s19, 1);
        sViewsWithIds.put(R.id.crs, 2);
        sViewsWithIds.put(R.id.flr, 3);
        sViewsWithIds.put(R.id.fig, 4);
        sViewsWithIds.put(R.id.r72, 5);
        sViewsWithIds.put(R.id.zis, 6);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public ContentViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are allocated so that the mapped values 1 through 6 each have an index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // The views are mapped once and then handed to the base class
    private ContentViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) root;
        // The root's tag is cleared after mapping; setRootTag then attaches this binding to the
        // view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it to 0.
                mDirtyFlags = 0x1l ;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffl;
}
