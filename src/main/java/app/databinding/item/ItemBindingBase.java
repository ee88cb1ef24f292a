/*
 * Abstract data-binding base for a loading item; its constructor takes the item's image, layout
 * and text views alongside the standard ViewDataBinding arguments.
 */
package app.databinding.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase extends ViewDataBinding {

    public ItemBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView imgLoading, LinearLayout lloLoading, TextView txt) {
        super(bindingComponent, root, localFieldCount);
    }
}
