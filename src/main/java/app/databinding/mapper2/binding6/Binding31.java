/*
 * Binds a LinearLayout row showing a SelectableIcon: its icon in iconImage, its title in titleText
 * and its selected state on arrowImage. setVariable routes the viewModel id to setViewModel, which
 * stores the object, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the flags under the lock, and if either bit is set it reads the
 * three values and pushes them into the views. A null view model pushes a null drawable, false and
 * a null title.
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
import app.ui.binding6.ImageTextBinding;

public class Binding31 extends ImageTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 marks a new viewModel and bit 0x2 marks invalidateAll; -1L sets both, so the first
     * pass binds.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.binding_root, 0);
        sViewsWithIds.put(R.id.icon_image, 1);
        sViewsWithIds.put(R.id.arrow_image, 2);
        sViewsWithIds.put(R.id.title_text, 3);
    }

    public Binding31(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array for slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private Binding31(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass only after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, not 0x1, so a full invalidate stays distinct from a view-model
                // change; both fall inside the 0x3 mask in executeBindings.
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
        // Only the viewModel id is accepted; any other id returns false. A non-SelectableIcon
        // value for that id throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((app.image.cache.entry.SelectableIcon) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.image.cache.entry.SelectableIcon ViewModel) {
        // Assigned before the flag is set, so the pass triggered below reads the new object.
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll. For example, flags 0x2 become 0x3, and a
            // single pass covers both.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the viewModel property before the rebind is requested.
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
            // Copying and zeroing under the lock means a setViewModel that arrives during this
            // pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read into a local once so all three values come from the same object.
        app.image.cache.entry.SelectableIcon viewModel = this.viewModel;
        java.lang.String viewModelTitle = null;
        android.graphics.drawable.Drawable viewModelIcon = null;
        boolean viewModelSelected = false;
        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // views update. With flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.title, viewModel.icon, viewModel.selected
                viewModelTitle = viewModel.getTitle();
                viewModelIcon = viewModel.getIcon();
                viewModelSelected = viewModel.getSelected();
            }
            // These run even when viewModel is null, which clears the icon and title and unselects
            // the arrow.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, viewModelIcon);
            this.arrowImage.setSelected(viewModelSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }
}
