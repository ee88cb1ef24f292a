package app.databinding.layouts2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemBinding extends SelectorItemBinding {

    public long dirtyFlags = -1;

    public ItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (TextView) root);

        textView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    /**
     * Rebinds all changed variables. This will be called internally by the Binding library when
     * necessary.
     * If you want to rebind the variables yourself, use {@link #executePendingBindings()} for
     * synchronous binding.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Checks if this Binding has pending bindings that should be executed by
     * {@link #executePendingBindings()}.
     *
     * @return true if {@link #executePendingBindings()} should be called to immediately
     * execute the pending bindings instead of waiting for the Runnables to execute.
     * @see #executePendingBindings()
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * This method should be called by the Binding invalidate method. It should analyze the ID to
     * find the correct field (potentially in an included Binding) to invalidate.
     *
     * @param localFieldId The ID of the field that is invalidated.
     * @param object       The object that is used as a trigger. Might be {@code null}.
     * @param fieldId      The field that was changed.
     * @return {@code true} if {@code localFieldId} is affected by the invalidation of
     * {@code fieldId}.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets the value of {@code variableId} to {@code value}.
     *
     * @param variableId The variable in the Binding to update. This is generated into
     *                   <code>BR</code> classes during compilation.
     * @param value      The new value of the variable. It may be {@code null}.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
