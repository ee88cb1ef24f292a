/*
 * Abstract data-binding base exposing a RecyclerView from its layout; the constructor also
 * receives bottomBar and topBar views but stores only the RecyclerView.
 */
package app.databinding.layouts2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerBinding(Object bindingComponent, View root, int localFieldCount, View bottomBar, View topBar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);

        this.recyclerView = recyclerView;
    }

}
