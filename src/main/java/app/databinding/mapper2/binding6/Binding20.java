/*
 * Binds an options screen with a FrameLayout root and eleven child views, found by the ids in the
 * static map and passed to the superclass. The children are a background view, a confirm bar,
 * three Lottie animation views, two plain views, a progress text and three TextView buttons. No
 * variables are declared. The constructor marks the binding dirty and schedules a rebind, and
 * executeBindings then only clears the flags.
 */
package app.databinding.mapper2.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;
import app.ui.binding6.OptionsBinding;

public class Binding20 extends OptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Every bit is set at first so the binding reports pending work before invalidateAll. It is
     * always accessed under the lock.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 11 line up with the casts in the private constructor. The size 12 passed to
        // mapBindings covers them all.
        sViewsWithIds.put(R.id.binding_root, 0);
        sViewsWithIds.put(R.id.background_view, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        // Slots 3, 4 and 5 must be LottieAnimationView instances, or the casts in the constructor
        // throw.
        sViewsWithIds.put(R.id.main_animation, 3);
        sViewsWithIds.put(R.id.hint_animation, 4);
        sViewsWithIds.put(R.id.done_animation, 5);
        sViewsWithIds.put(R.id.highlight_view, 6);
        sViewsWithIds.put(R.id.completed_view, 7);
        sViewsWithIds.put(R.id.progress_text, 8);
        sViewsWithIds.put(R.id.first_option_button, 9);
        sViewsWithIds.put(R.id.second_option_button, 10);
        sViewsWithIds.put(R.id.action_button, 11);
    }

    public Binding20(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private Binding20(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.app.ConfirmBarView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root is now held in a field, so its tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, meaning rebind everything.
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
        // No variables exist, so any id returns true and nothing is stored.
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
