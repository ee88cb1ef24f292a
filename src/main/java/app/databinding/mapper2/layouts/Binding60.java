/*
 * Binds a layout with a LinearLayout root and six child views, which are passed in slot order to
 * the OnboardingBinding constructor: the animation view, an ImageView, three TextViews and a
 * FrameLayout. mapBindings returns a seven-slot array built from the id table, and the root from
 * slot 0 is kept privately with its tag cleared. Nothing is bound from data, so the methods only
 * manage mDirtyFlags, which invalidateAll sets to 0x1, hasPendingBindings tests and
 * executeBindings clears.
 */
package app.databinding.mapper2.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;
import app.main.feature.databinding.OnboardingBinding;

public class Binding60 extends OnboardingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.binding_root, 0);
        sViewsWithIds.put(R.id.animation, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.action_view, 5);
        // Slots 0 to 6 make seven entries, the size passed to mapBindings. Note that action_view
        // at slot 5 is cast as a TextView, while container at slot 6 is cast as a FrameLayout.
        sViewsWithIds.put(R.id.container, 6);
    }

    public Binding60(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private Binding60(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot with the same position, 1 through 6. If a view has
        // another type, for example a non-ImageView at slot 2, construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after the root is tagged, so the first rebind is requested only once every
        // field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Only the pending flag is reset; none of the six child views is updated.
            mDirtyFlags = 0;
        }
    }
}
