/*
 * Binds a layout made of a single FrameLayout with no mapped children. The root itself becomes
 * AdContainerHolder.frame. A dirty flag is set by invalidateAll and cleared by executeBindings.
 */
package app.databinding.layouts;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A android viewDataBinding
 * @see ViewDataBinding
 */
public class SingleFrameBinding extends AdContainerHolder {

    public long mDirtyFlags = -1L;

    /**
     * Constructor for a ViewDataBinding.
     *
     * @see ViewDataBinding
     */
    public SingleFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is no mapBindings call. The root is cast directly, so a root that is not a
        // FrameLayout throws ClassCastException.
        super(bindingComponent, root, 0,
                (FrameLayout) root);
        // frame is the root, so this clears the root's plain tag before setRootTag records the
        // binding on it.
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
        // Reports success for any variable id without keeping the value.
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
