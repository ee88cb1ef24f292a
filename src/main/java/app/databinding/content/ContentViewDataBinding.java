/*
 * Abstract base for the content binding: it receives the six mapped views but stores none of them,
 * forwarding only the component, root view and observed-field count to ViewDataBinding.
 */
package app.databinding.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentViewDataBinding extends ViewDataBinding {
    public ContentViewDataBinding(Object bindingComponent, View root, int localFieldCount
        
        , TextView alertTitle, ImageView iconView, TextView messageView, TextView negButton, ImageView posButton, TextView title) {
            super(bindingComponent, root, localFieldCount);
    }



}
