/*
 * Holds the list view of a section layout as a final field that the subclass constructor sets
 * once. The data binding base class keeps the component, the root and the observed-field count.
 */
package app.ui.binding.sections;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class RecyclerBindingBase extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public RecyclerBindingBase(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView footerEmpty
            , android.widget.TextView headerEmpty
            , androidx.recyclerview.widget.RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = list;
    }

}
