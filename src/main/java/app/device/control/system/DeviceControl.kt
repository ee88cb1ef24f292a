package app.device.control.system

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import app.binding.device.ResourceHelper
import app.prefs.mmkv.PreferenceStore
import app.util3.SettingsHelper
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

/**
 * Applies a battery-saver mode to the device: brightness, screen timeout, Bluetooth, auto-rotate and
 * the ringer. The system settings need the WRITE_SETTINGS grant, which the screens check and ask for
 * here (their callers also name this object SystemSettings and DeviceSettings).
 */
object DeviceControl {

    /** Keeps the id of the mode in force; the home list reads it back to mark the selected mode. */
    @JvmStatic
    fun dispatchCode(mode: Int) {
        PreferenceStore.getInstance().putInt(StringDecoder.decode(byteArrayOf(), 62), mode)
    }

    @JvmStatic
    fun setAutoRotation(context: Context, enabled: Boolean) {
        Settings.System.putInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, if (enabled) 1 else 0)
    }

    /** [percent] of the full brightness, in manual brightness mode. */
    @JvmStatic
    fun setBrightness(context: Context, percent: Int) {
        val resolver = context.contentResolver
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, percent.coerceIn(0, 100) * 255 / 100)
    }

    /** The screen goes off after [seconds] without use. */
    @JvmStatic
    fun setScreenTimeout(context: Context, seconds: Int) {
        Settings.System.putInt(context.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, seconds * 1000)
    }

    @Suppress("DEPRECATION", "MissingPermission")
    @JvmStatic
    fun setBluetoothEnabled(enabled: Boolean) {
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return
        if (enabled) adapter.enable() else adapter.disable()
    }

    /** With [voice] off the ringer goes silent, with it on back to normal. */
    @JvmStatic
    fun setRingerSilent(context: Context, voice: Boolean) {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audio.ringerMode = if (voice) AudioManager.RINGER_MODE_NORMAL else AudioManager.RINGER_MODE_SILENT
    }

    @JvmStatic
    fun canWriteSettings(context: Context): Boolean = SettingsHelper.canWriteSettings(context)

    /** Opens the system page that grants WRITE_SETTINGS; [launcher] gets its result. */
    @JvmStatic
    fun requestWriteSettings(context: Context, launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(SettingsHelper.createWriteSettingsIntent(context))
    }

    /** A screen timeout of [seconds], in seconds below a minute, else in minutes. */
    @JvmStatic
    fun formatDuration(seconds: Int): String = if (seconds < 60) {
        String.format(ResourceHelper.getString(R.string.p99), seconds)
    } else {
        String.format(ResourceHelper.getString(R.string.yi4), seconds / 60)
    }

    /** The text shown for a switch that a preset mode keeps on or off. */
    @JvmStatic
    fun getStateLabel(enabled: Boolean): String =
        ResourceHelper.getString(if (enabled) R.string.battery_state_on else R.string.battery_state_off)
}
