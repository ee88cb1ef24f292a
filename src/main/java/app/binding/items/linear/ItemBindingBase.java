/*
 * Abstract ViewDataBinding base for a linear item, holding four text views as public final fields
 * that a generated subclass fills from the views it looks up.
 */
package app.binding.items.linear;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase extends ViewDataBinding {


    @NonNull
    public final TextView captionView;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView valueView;
    /**
     * Stores captionText, labelText, valueText and hintText in captionView, labelView, valueView
     * and hintView; localFieldCount goes on to ViewDataBinding.
     */
    public ItemBindingBase(Object bindingComponent, View root, int localFieldCount, TextView captionText,
                              AppCompatImageView iconImage, AppCompatTextView titleText, TextView labelText,
                              TextView valueText, TextView hintText) {
        super(bindingComponent, root, localFieldCount);
        this.captionView = captionText;
        this.labelView = labelText;
        this.valueView = valueText;
        this.hintView = hintText;
    }

}
