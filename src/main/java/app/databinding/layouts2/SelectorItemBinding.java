/*
 * Abstract data-binding base holding a single TextView; ItemBinding passes its root view cast to
 * TextView, so there the field is the layout root.
 */
package app.databinding.layouts2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SelectorItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    public SelectorItemBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);

        this.textView = textView;
    }

}
