/*
 * Abstract binding base that takes an image view and two text views at construction and hands the
 * binding component, root view and local field count to ViewDataBinding.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseItemBinding extends ViewDataBinding {

    public BaseItemBinding(Object bindingComponent, View root, int localFieldCount,
                    ImageView banner, TextView description, TextView title
    ){
        super(bindingComponent, root, localFieldCount);
    }
}
