/*
 * Abstract binding for one content layout; its constructor takes four TextViews but passes only
 * the component, root and field count to ViewDataBinding.
 */
package app.binding.main.content;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {


    public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView beadRunDetailPills
        , TextView beadRunDetailStatus
        , TextView beadRunDetailSubtitle
        , TextView beadRunDetailTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }


}
