/*
 * Base binding that exposes one Button from its layout; LinearButtonBinding supplies that button
 * from its bindings array.
 */
package app.databinding.layouts;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A android viewDataBinding
 * @see ViewDataBinding
 */
public abstract class HomeBinding extends ViewDataBinding {
    @NonNull
    public final Button button;

    /**
     * Constructor for a ViewDataBinding.
     *
     * @see ViewDataBinding
     */
    public HomeBinding(java.lang.Object _bindingComponent, View root, int _localFieldCount,
                          Button button) {
        super(_bindingComponent, root, _localFieldCount);
        this.button = button;
    }
}
