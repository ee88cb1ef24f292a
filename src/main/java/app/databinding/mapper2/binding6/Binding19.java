/*
 * Binds a screen with a FrameLayout root and eight child views, including a title bar, several
 * text views, a picker view and a date check view, all passed to the superclass. It accepts one
 * variable, a NetworkStatusViewModel, through setViewModel or setVariable with BR.viewModel.
 * Setting the view model stores it, sets dirty bit 0x1, notifies observers and schedules a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock.
 */
package app.databinding.mapper2.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.BR;
import com.ralsaria.android.R;
import app.ui.binding6.TaldeViaBinding;

public class Binding19 extends TaldeViaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Bit 0x1 marks a new view model and 0x2 a full rebind. The initial -1L sets both.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.binding_root, 0);
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.days_text, 2);
        sViewsWithIds.put(R.id.weekday_text, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.action_view, 5);
        sViewsWithIds.put(R.id.action_container, 6);
        sViewsWithIds.put(R.id.picker_view, 7);
        sViewsWithIds.put(R.id.date_check_view, 8);
    }

    public Binding19(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 covers slots 0 to 8, one for each id in the static map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private Binding19(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ralsaria.app.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (com.quararo.TaldeViaView) bindings[7]
            , (com.ui.widget.DateCheckView) bindings[8]
            );
        // The root view itself is cast here rather than slot 0, so the inflated root must be a
        // FrameLayout or a ClassCastException is thrown.
        this.mboundView0 = (android.widget.FrameLayout) root;
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning only the full-rebind bit drops a pending 0x1, but that bit already
                // stands for every update.
                mDirtyFlags = 0x2L;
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
        // Only BR.viewModel is accepted. Other ids return false, and an object of another type
        // makes the cast throw.
        if (BR.viewModel == variableId) {
            setViewModel((app.core.ui.settings.live.NetworkStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.core.ui.settings.live.NetworkStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers learn of the new view model before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a view model set during
            // this pass gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.core.ui.settings.live.NetworkStatusViewModel viewModel = this.mViewModel;
    }
}
