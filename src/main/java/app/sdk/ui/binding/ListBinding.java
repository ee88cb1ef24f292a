/*
 * Binds a ConstraintLayout root and five child views found by id: a RecyclerView, a
 * ConstraintLayout and three TextViews. sViewsWithIds gives each id its slot in the array that
 * mapBindings fills, and the private constructor casts each slot to its field's type. The static
 * inflate and bind methods both use the same layout resource and the default binding component. No
 * variables are kept, so the dirty flags only go from all-ones to 0x1 on construction and to zero
 * when executeBindings runs.
 */
package app.sdk.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralsaria.android.R;

public class ListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put maps a view id to its array index; index 0 is left for the root, so the indexes
        // start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_button, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.empty_text, 3);
        sViewsWithIds.put(R.id.list_view, 4);
        sViewsWithIds.put(R.id.subtitle_text, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView actionButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 6 covers the root plus the five ids; for example the view with id list_view lands
        // at bindings[4] and becomes listView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view's real type in the layout, or a ClassCastException is
        // thrown here.
        this.actionButton = (android.widget.TextView) bindings[1];
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.emptyText = (android.widget.TextView) bindings[3];
        this.listView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.subtitleText = (android.widget.TextView) bindings[5];
        // the root is the view itself: its tag holds the key the mapper checks, which mapBindings
        // does not take for a binding tag
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) root;
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later rather than running it now, so
        // hasPendingBindings stays true in between.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
     * binding made for that layout.
     */
    @NonNull
    public static ListBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ListBinding>inflateInternal(inflater, R.layout.rnj, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * view is expected to be the root of that layout; the general ViewDataBinding result is cast
     * to this type.
     */
    public static ListBinding bind(@NonNull View view) {
        return (ListBinding)bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.rnj);
    }
    //end
}
