/*
 * Abstract data-binding base holding three TextViews of a layout. The constructor passes the
 * component, root view and local field count to ViewDataBinding and stores the views in argument
 * order as title, subtitle and footer.
 */
package app.binding.constraint;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NoticeBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;

    public NoticeBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.footerText = textView3;
    }
}
