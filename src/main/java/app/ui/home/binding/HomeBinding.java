/*
 * Binds the home screen layout, whose root is a ConstraintLayout, to ten child views handed to the
 * AdNetworkInfo base. The static block maps view ids to binding slots. The constructor resolves
 * those slots with mapBindings and casts each one into the base constructor. The dirty-flag
 * methods track a single pending bit, since this binding stores no variables and observes no
 * fields.
 */
package app.ui.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ralsaria.android.R;

public class HomeBinding extends AdNetworkInfo {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIds;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the child view ids take slots 1 through 10, eleven slots
        // in total as passed to mapBindings.
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewIds = viewsWithIds;
        
        viewsWithIds.put(R.id.nun, 1);
        sViewIds.put(R.id.ad, 2);
        sViewIds.put(R.id.goi, 3);
        sViewIds.put(R.id.unc, 4);
        sViewIds.put(R.id.c3x, 5);
        sViewIds.put(R.id.xt9, 6);
        sViewIds.put(R.id.iqp, 7);
        sViewIds.put(R.id.mr1, 8);
        sViewIds.put(R.id.mjr, 9);
        sViewIds.put(R.id.ifz, 10);
    }

    public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot; for example, slot 10 is the ImageButton
        // and slot 2 the FrameLayout.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[10]
            , (FrameLayout) bindings[2]
            , (CardView) bindings[1]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatImageView) bindings[5]
            , (Space) bindings[4]
            , (AppCompatTextView) bindings[6]
            , (LinearLayoutCompat) bindings[7]
            , (AppCompatTextView) bindings[3]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) root;
        // The root's layout tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag, and executeBindings resets it to 0, after which
                // hasPendingBindings reports false.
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
        // Every variableId is accepted and ignored, because there are no variables to store.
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
}
