/*
 * Base binding for a layout whose only exposed view is a FrameLayout, which the constructor stores
 * in frame. SingleFrameBinding extends it and passes its own root view as that frame.
 */
package app.databinding.layouts;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A android viewDataBinding
 * @see ViewDataBinding
 */
public abstract class AdContainerHolder extends ViewDataBinding {
    @NonNull
    public final FrameLayout frame;

    /**
     * Constructor for a ViewDataBinding.
     *
     * @see ViewDataBinding
     */
    public AdContainerHolder(java.lang.Object _bindingComponent, View root, int _localFieldCount, FrameLayout frame) {
        super(_bindingComponent, root, _localFieldCount);
        this.frame = frame;
    }
}
