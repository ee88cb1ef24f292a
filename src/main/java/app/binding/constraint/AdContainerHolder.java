/*
 * Abstract data-binding base that exposes a list and two texts of a layout; a concrete subclass
 * finds the views and passes them up. The constructor hands the component, root view and local
 * field count to ViewDataBinding and stores the RecyclerView and the first two TextViews.
 */
package app.binding.constraint;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.components.WindowInsetsView;

public abstract class AdContainerHolder extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView footerText;

    public AdContainerHolder(Object obj, View view, int i, LinearLayout linearLayout, WindowInsetsView windowInsetsView, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.list = recyclerView;
        this.headerText = textView;
        this.footerText = textView2;
    }
}
