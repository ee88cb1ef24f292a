/*
 * Abstract data-binding base for a schedule row with an icon and text views. The constructor
 * passes the component, root and local field count to ViewDataBinding. It stores the image as icon
 * and the second, third and fourth TextView arguments as title, subtitle and value.
 */
package app.binding.constraint;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;

    public ScheduleItemBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.icon = imageView;
        this.titleText = textView2;
        this.subtitleText = textView3;
        this.valueText = textView4;
    }
}
