/*
 * Binds a badge row with a LinearLayout root and five child views, and drives one of them from a
 * SessionState variable: the icon's selected state follows the state's enabled flag. setState, or
 * setVariable with BR.state, stores the state, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock and
 * updates the icon if either bit is set.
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
import app.ui.binding6.BadgeBinding;

public class Binding12 extends BadgeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 marks a changed state variable and 0x2 a full rebind. Starting at -1L sets both, so
     * the first executeBindings always updates the icon.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.binding_root, 0);
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.badge_icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.label_view, 4);
        sViewsWithIds.put(R.id.size_view, 5);
    }

    public Binding12(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers slots 0 to 5 of the static map: root, icon, badge icon, title, label and
        // size view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private Binding12(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops a pending 0x1, but 0x2 alone already passes the mask in
                // executeBindings, so no update is lost.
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
        // Only BR.state is accepted. Any other id returns false so the caller knows this layout
        // has no such variable.
        if (BR.state == variableId) {
            // The cast throws ClassCastException if the object is not a SessionState. A null value
            // passes the cast and is stored.
            setState((app.model2.SessionState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable app.model2.SessionState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the new state first, and the actual view update is
        // then scheduled for the next executeBindings.
        notifyPropertyChanged(BR.state);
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
            // The flags are copied and zeroed in one locked step, so a setState that arrives
            // during binding sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model2.SessionState state = this.mState;
        // Mask 0x3 covers both bits. After setState the flags are 0x1 and 0x1 & 0x3 = 1; after
        // invalidateAll they are 0x2 and 0x2 & 0x3 = 2. Both are nonzero, so either event updates
        // the icon.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean stateEnabled = false;
            // A null state leaves stateEnabled false, so the icon is shown unselected.
            if (state != null) {
                // read state.enabled
                stateEnabled = state.getEnabled();
            }
            this.icon.setSelected(stateEnabled);
        }
    }
}
