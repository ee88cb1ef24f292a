/*
 * Screen that shows a camera preview with one seek bar, which works in one of two modes kept in
 * lastState: zoom mode, where the bar runs 0 to 100 and drives the camera's linear zoom, and
 * brightness mode, where the bar reflects and sets screen brightness through system settings.
 * showZoomMode and showBrightnessMode swap the titles and button styles and reset the bar's range,
 * and the single seek bar listener checks lastState to decide what a move does. The camera
 * controller is created lazily, bound on resume, unbound on pause and replaced when the view is
 * destroyed.
 */
package app.bigfont.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.provider.Settings
import android.widget.SeekBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.databinding.layouts.FontZoomViewBinding
import app.camera.zoom.CameraStarter
import app.camera.zoom.ZoomCameraController
import app.binding.app.DebugLog
import app.permission.rx.SystemSettingsChecker
import app.strings.StringDecoder
import app.ui.base.BaseBindingFragment
import app.viewmodel.BaseViewModel
import com.didi.drouter.annotation.Router
import com.q.bdo.StringDecoder2
import com.ralsaria.android.R

@Router(path = "/big_font_zoom_screen/home/path")
class PermissionFragment :
    BaseBindingFragment<FontZoomViewBinding, BaseViewModel>(R.layout.hej) {
    /**
     * Registered in onAttach, so it must not be used before the fragment is attached.
     */
    lateinit var settingsLauncher: ActivityResultLauncher<Intent>
    /**
     * The lambda reads binding only on first access, so the first use must come after the view
     * binding exists.
     */
    var cameraControllerLazy = lazy { ZoomCameraController(requireContext(), this, binding.previewView, binding.seekBar) }
    companion object {
        const val DEFAULT_INDEX = 0

        init {
            // decoded values are not used
            StringDecoder.decode(byteArrayOf(), 74)
            StringDecoder.decode(byteArrayOf(), 4)
        }
    }
    val cameraController: ZoomCameraController get() = cameraControllerLazy.value
    /**
     * A null result is ignored; any other result code switches to brightness mode.
     */
    val resultCallback: (ActivityResult?) -> Unit = {
        if (it != null) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    showBrightnessMode()
                }
                else -> {
                    showBrightnessMode()
                }
            }
        }
    }
    /**
     * Holds the marker of the current mode, null until initView calls showZoomMode; the show
     * methods restyle only when this marker changes.
     */
    var lastState : String? = null
    fun showBrightnessMode() {
        if (lastState != StringDecoder2.decode(byteArrayOf(), 198)) {
            lastState = StringDecoder2.decode(byteArrayOf(), 198)
            val permissionButton = binding.permissionButton
            // The maximum is set before the progress, so a brightness above the previous maximum
            // of 100 is not clamped.
            binding.seekBar.max = (viewModel as SystemSettingsChecker).systemIntegerConfig
            // If the setting cannot be read, the bar starts at 0.
            binding.seekBar.progress =  try {Settings.System.getInt(requireContext().contentResolver, StringDecoder2.decode(byteArrayOf(), 27))} catch (e: Exception) {
                e.printStackTrace();0
            }
            permissionButton.setBackgroundResource(R.drawable.joa)
            permissionButton.setTextColor(Color.WHITE)
            binding.torchTitle.setText(permissionButton.resources.getString(R.string.zeg))
            binding.torchSummary.setText(permissionButton.resources.getString(R.string.z73))
            val settingsButton = binding.settingsButton
            settingsButton.setBackgroundResource(R.drawable.lg6)
            settingsButton.setTextColor(Color.parseColor(StringDecoder2.decode(byteArrayOf(), 244)))
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(resultCallback))
    }
    @SuppressLint("RestrictedApi")
    override fun onPause() {
        // The provider is unbound before super.onPause and cleared, so onResume obtains a fresh
        // one.
        cameraController.cameraProvider?.unbindAll()
        cameraController.cameraProvider = null
        super.onPause()
    }
    override fun onResume() {
        val controller = cameraController
        // Getting the provider is asynchronous; CameraStarter runs on the main thread once the
        // future completes.
        val providerFuture = ProcessCameraProvider.getInstance(controller.context)
        providerFuture.addListener(CameraStarter(controller, providerFuture), ContextCompat.getMainExecutor(controller.context))
        super.onResume()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // a new view gets a controller of its own preview and seek bar
        cameraControllerLazy = lazy { ZoomCameraController(requireContext(), this, binding.previewView, binding.seekBar) }
    }
    /**
     * Supplying a SystemSettingsChecker here is what lets the casts of viewModel elsewhere in this
     * class succeed.
     */
    override fun createViewModel(): BaseViewModel = ViewModelProvider(this).get(SystemSettingsChecker::class.java)
    override fun initView() {
        binding.torchButton.setOnClickListener(TorchClickListener(this))
        binding.settingsButton.setOnClickListener(SettingsClickListener(this))
        binding.permissionButton.setOnClickListener(PermissionClickListener(this))
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // In zoom mode every change is stored as zoomPercent, but only user drags reach
                // the camera; for example progress 50 gives setLinearZoom(0.5), while progress set
                // by showZoomMode is only stored.
                if (lastState == StringDecoder.decode(byteArrayOf(), 227)) {
                    cameraController.zoomPercent = progress
                    DebugLog.logWarn(
                        StringDecoder2.decode(byteArrayOf(), 81),
                        StringDecoder2.decode(byteArrayOf(), 208) + progress
                    )
                    if (fromUser) {
                        cameraController.cameraControl?.setLinearZoom(progress / 100f)
                    }
                } else if (lastState == StringDecoder2.decode(byteArrayOf(), 198)) {
                    // Without write permission a brightness move changes nothing.
                    if (!(viewModel as SystemSettingsChecker).canWriteSettings(requireContext())) {
                        return
                    }
                    val activity = requireContext()
                    if (activity is Activity) {
                        Settings.System.putInt(activity.contentResolver,
                            StringDecoder.decode(byteArrayOf(), 14), Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
                        activity.window.apply {
                            attributes = attributes.apply {
                                // The window brightness is the bar's fraction of its maximum, for
                                // example progress 128 with systemIntegerConfig 255 gives about
                                // 0.50.
                                screenBrightness = (progress / 1f) / (viewModel as SystemSettingsChecker).systemIntegerConfig
                            }
                        }
                    }
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }
            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        // The screen always opens in zoom mode.
        showZoomMode()
    }
    fun showZoomMode() {
        if (lastState != StringDecoder.decode(byteArrayOf(), 227)) {
            lastState = StringDecoder.decode(byteArrayOf(), 227)
            val settingsButton = binding.settingsButton
            // Restores the stored zoom level when switching back from brightness mode.
            binding.seekBar.progress = cameraController.zoomPercent
            binding.seekBar.max = 100
            settingsButton.setBackgroundResource(R.drawable.joa)
            settingsButton.setTextColor(Color.WHITE)
            binding.torchTitle.setText(settingsButton.resources.getString(R.string.uog))
            binding.torchSummary.setText(settingsButton.resources.getString(R.string.wyg))
            val permissionButton = binding.permissionButton
            permissionButton.setBackgroundResource(R.drawable.lg6)
            permissionButton.setTextColor(Color.parseColor(StringDecoder2.decode(byteArrayOf(), 106)))
        }
    }
}
