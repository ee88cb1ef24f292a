/*
 * Holds the three views of an icon-with-two-texts item as final fields that the subclass
 * constructor sets once. The data binding base class gets the component, the root and the
 * observed-field count.
 */
package app.ui.binding.sections;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ImageTextBindingBase extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;

    /**
     * The subclass passes the views already cast, in icon, title, subtitle order.
     */
    public ImageTextBindingBase(Object bindingComponent, View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatImageView icon
            , android.widget.TextView title
            , android.widget.TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = icon;
        this.titleText = title;
        this.subtitleText = subtitle;
    }

}
