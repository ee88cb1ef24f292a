/*
 * Abstract data-binding base for a layout with one ImageView and one TextView; subclasses such as
 * FirstLayoutBinding resolve both views from the inflated root and pass them here as final public
 * fields.
 */
package app.databinding.layouts2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    public ImageTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView textView) {
        super(bindingComponent, root, localFieldCount);

        this.imageView = imageView;
        this.textView = textView;
    }

}
