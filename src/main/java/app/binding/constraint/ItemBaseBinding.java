/*
 * Abstract data-binding base for an item with an image, a volume seek bar and text views. The
 * constructor gives the component, root view and local field count to ViewDataBinding and keeps
 * the image, the seek bar and the first two TextViews as fields.
 */
package app.binding.constraint;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final AppCompatSeekBar volumeSeekBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public ItemBaseBinding(Object obj, View view, int i, ImageView imageView, AppCompatSeekBar appCompatSeekBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view2) {
        super(obj, view, i);
        this.imageView = imageView;
        this.volumeSeekBar = appCompatSeekBar;
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
