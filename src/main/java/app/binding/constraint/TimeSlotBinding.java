/*
 * Abstract data-binding base for a layout with one TextView. The constructor forwards the
 * component, root and local field count to ViewDataBinding and keeps that view.
 */
package app.binding.constraint;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TimeSlotBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    public TimeSlotBinding(Object obj, View view, int i, TextView textView2) {
        super(obj, view, i);
        this.textView = textView2;
    }
}
