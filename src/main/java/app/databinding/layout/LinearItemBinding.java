/*
 * Binds a LinearLayout item root through BaseItemBinding. mapBindings gathers the root and three
 * id-mapped views into a four-slot array, which the private constructor casts to one image view
 * and two text views. The single dirty-flag word is set to 0x1 by invalidateAll before a rebind
 * request and reset to 0 by executeBindings, and hasPendingBindings returns true only while it is
 * nonzero.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralsaria.android.R;

public class LinearItemBinding extends BaseItemBinding {

    /**
     * Assigns each id its index in the mapBindings result, after the root's index 0.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zgy, 1);
        sViewsWithIds.put(R.id.fyt, 2);
        sViewsWithIds.put(R.id.pw3, 3);
    }

    @NonNull
    public final LinearLayout mboundView0;

    public LinearItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LinearItemBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 must hold an ImageView and slots 1 and 2 TextViews, or the casts throw.
        super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) root;
        this.mboundView0.setTag(null);


        setRootTag(root);
        // By now the all-ones initializer has already run, so this call leaves exactly one dirty
        // bit and queues the first rebind.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
