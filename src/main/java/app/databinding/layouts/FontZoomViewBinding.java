/*
 * Base binding that exposes eight views of the camera layout as final fields. The constructor
 * takes twelve views in a fixed parameter order, and subclasses must pass them in that order. The
 * fields are named for what the views show, not after the parameters that fill them.
 */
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
    public final ImageView torchImage;
    @NonNull
    public final View torchButton;
    @NonNull
    public final PreviewView previewView;
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final TextView torchTitle;
    @NonNull
    public final TextView torchSummary;
    @NonNull
    public final TextView permissionButton;
    @NonNull
    public final TextView settingsButton;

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
        // Parameter and field names differ. cameraIcon is stored as torchImage, overlayView as
        // torchButton, statusText as permissionButton and hintText as settingsButton.
        this.torchImage = cameraIcon;
        this.torchButton = overlayView;
        this.previewView = previewView;
        this.seekBar = seekBar;
        this.torchTitle = titleText;
        this.torchSummary = subtitleText;
        this.permissionButton = statusText;
        this.settingsButton = hintText;
    }
}
