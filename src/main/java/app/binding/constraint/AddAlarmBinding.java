/*
 * Abstract data-binding base for a layout with a frame, a list, an included volume section and
 * three texts. A concrete subclass resolves each view and passes it to the constructor. The
 * constructor gives the component, root view and local field count to ViewDataBinding and keeps
 * six of the arguments as public final fields.
 */
package app.binding.constraint;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core.alarm.common.databinding.VolumeBinding;
import com.components.WindowInsetsView;

public abstract class AddAlarmBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final VolumeBinding volumeBinding;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;

    public AddAlarmBinding(Object obj, View view, int i, FrameLayout frameLayout, WindowInsetsView windowInsetsView, RecyclerView recyclerView2, VolumeBinding volumeBinding2, TextView textView, TextView textView2, TextView textView3, View view2) {
        super(obj, view, i);
        this.rootFrame = frameLayout;
        this.recyclerView = recyclerView2;
        this.volumeBinding = volumeBinding2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.footerText = textView3;
    }
}
