/*
 * Concrete binding for a FrameLayout-rooted item layout that fills the five views the ItemBinding
 * superclass takes: two ImageViews and three TextViews found by id. mapBindings collects those
 * views into an array, and the constructor casts each slot to its view type and passes them to
 * super. The binding has no variables or observed fields, so its dirty-flag cycle marks one pass
 * pending and executeBindings clears it without writing to any view.
 */
package app.ui.widget.core.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.main.feature.batsave.home.databinding.ItemBinding;

import com.ralsaria.android.R;

public class CardItemBinding extends ItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags;

    static {
        // Maps each view id to its slot: check_icon 1, badge 2, title_text 3, subtitle_text 4,
        // icon_image 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_icon, 1);
        sViewsWithIds.put(R.id.badge, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.subtitle_text, 4);
        sViewsWithIds.put(R.id.icon_image, 5);
    }

    public CardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 6 slots: slots 1 to 5 come from the id table; the root is taken from view directly. If
        // an id is missing from the inflated tree, its slot stays null and is passed on as null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts fail with ClassCastException if a view under one of those ids has a different
        // type.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[5]);
        // Cleared to the single dirty bit by the invalidateAll call just below, which also
        // requests the first binding pass.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) root;
        this.mboundView0.setTag(null);
        // Stores this binding in the root's tag, so DataBindingUtil.getBinding on the root returns
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass sets the flags back to
            // 0.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as set but keeps no value; the class has no variable fields.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the pending state; with no variables there is nothing to write to the
            // views.
            this.mDirtyFlags = 0;
        }
    }

}
