/*
 * Concrete binding for the web-page layout. It locates eight views through mapBindings and binds
 * the included header separately, then registers that header as a child binding. Dirty state is
 * split into two bits: bit 0x1 is set when the header reports a change and bit 0x2 is set by
 * invalidateAll. Invalidation, the pending check, lifecycle ownership and execution all forward to
 * the header binding after handling this binding's own flag.
 */
package app.ui.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.generated2.BindingVariables;
import com.ralsaria.android.R;

public class WebPageBindingImpl extends WebPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots, with an include of R.layout.nk registered for slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {},           
            new int[] {},               
            new int[] { R.layout.nk}
        );
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 8 hold views found by id. The constructor reads slot 2 as a ConstraintLayout,
        // slots 3 and 4 as images, slot 5 as the title, slot 6 as the progress bar, slot 7 as the
        // frame and slot 8 as the web view.
        sViewsWithIds.put(R.id.in3, 2);
        sViewsWithIds.put(R.id.qgh, 3);
        sViewsWithIds.put(R.id.t5_, 4);
        sViewsWithIds.put(R.id.t22, 5);
        sViewsWithIds.put(R.id.s9b, 6);
        sViewsWithIds.put(R.id.hul, 7);
        sViewsWithIds.put(R.id.g36, 8);
    }

    private long mDirtyFlags = -1L;

    public WebPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is one more than the highest slot used, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private WebPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the header binding local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , app.ui.databinding.generated2.layout.SplashBinding.bind(root.findViewById(R.id.header_layout)) // the include, bound from its root (README)
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) root
            , (android.webkit.WebView) bindings[8]
            , (android.widget.ProgressBar) bindings[6]
        );
        // Registers the header as a child binding so that its changes are reported as local field
        // 0.
        setContainedBinding(this.headerBinding);
        // contentLayout holds the root view here, so this clears the root's tag before setRootTag
        // replaces it with this binding.
        this.contentLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means the whole binding is invalidated. Bit 0x1 stays free for header
                // changes.
                mDirtyFlags = 2L;
        }
        // Invalidates the child so the header is refreshed in the same pass.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header alone makes the whole binding report pending.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the header after the base class stores it, so both bindings
        // observe with the same lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the header, is observed. Other ids return false.
                return onHeaderChanged((app.ui.databinding.generated2.layout.SplashBinding) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderChanged(app.ui.databinding.generated2.layout.SplashBinding HeaderBinding, int fieldId) {
        // a change in the included header marks it dirty
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    // OR keeps any bit already set. For example, 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // After its own flag is cleared, the header's pending bindings are executed as part of
        // this pass.
        executeBindingsOn(headerBinding);
    }
}
