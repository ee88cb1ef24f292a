/*
 * Base binding for a layout with five text views that keeps two of them as public fields.
 */
package app.databinding.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * A android viewDataBinding
 * @see ViewDataBinding
 */
public abstract class ZoomDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView resetButton;
    @NonNull
    public final TextView dismissButton;

    /**
     * Constructor for a ViewDataBinding.
     *
     * @see ViewDataBinding
     */
    public ZoomDialogBinding(java.lang.Object _bindingComponent, View root, int _localFieldCount,
                                AppCompatTextView titleText, TextView primaryText, TextView secondaryText, TextView hintText,
                                TextView statusText) {
        super(_bindingComponent, root, _localFieldCount);
        // Of the five text parameters, only the second and third are kept, as resetButton and
        // dismissButton; LinearTextBinding fills them from slots 4 and 5.
        this.resetButton = primaryText;
        this.dismissButton = secondaryText;
    }
}
