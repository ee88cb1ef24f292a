package app.databinding.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.components.WindowInsetsView;

/**
 * A android viewDataBinding
 * @see ViewDataBinding
 */
public abstract class FontZoomViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView cameraIcon;
    @NonNull
    public final PreviewView previewView;
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView hintText;

    /**
     * Constructor for a ViewDataBinding.
     *
     * @see ViewDataBinding
     */
    public FontZoomViewBinding(
            java.lang.Object _bindingComponent, View root, int _localFieldCount,
            ImageView startIcon,
            ImageView endIcon,
            View overlayView,
            ImageView cameraIcon,
            WindowInsetsView imageView,
            PreviewView previewView, AppCompatSeekBar seekBar,
            TextView titleText, TextView subtitleText, TextView statusText,
            TextView hintText,
            TextView extraText
    ) {
        super(_bindingComponent, root, _localFieldCount);
        this.cameraIcon = cameraIcon;
        this.previewView = previewView;
        this.seekBar = seekBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.hintText = hintText;
    }
}
