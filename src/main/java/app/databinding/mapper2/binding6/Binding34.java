/*
 * Binds an entry form in a ConstraintLayout: a title bar, an icon, a name text, an amount
 * EditText, a RecyclerView, a submit TextView and a plain anchor View, all handed to EntryBinding.
 * The id table assigns eight slots that mapBindings fills, and the private constructor casts each
 * slot in order while keeping the root locally. invalidateAll requests a pass, and executeBindings
 * only resets the dirty flag, so input and list content are handled outside this binding.
 */
package app.databinding.mapper2.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;
import app.ui.binding6.EntryBinding;

public class Binding34 extends EntryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits set means hasPendingBindings is true until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.binding_root, 0);
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.icon_image, 2);
        sViewsWithIds.put(R.id.name_text, 3);
        sViewsWithIds.put(R.id.amount_input, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.submit_button, 6);
        // The anchor takes slot 7, the highest, so the count 8 is passed below.
        sViewsWithIds.put(R.id.keyboard_anchor, 7);
    }

    public Binding34(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private Binding34(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is cast only to View, so any view type with that id is accepted. The other slots
        // fail with ClassCastException on a type mismatch.
        super(bindingComponent, root, 0
            , (com.ralsaria.app.TitleBarView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // A layout without the root id leaves bindings[0] null and this throws
        // NullPointerException.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every assignment so the first pass sees complete fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit; invalidateAll raises it and executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 observed fields, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // The pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
