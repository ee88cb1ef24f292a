package app.device.control.system

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import app.prefs.mmkv.PreferenceStore
import com.q.bdo.StringDecoder

/**
 * Applies a battery-saver mode to the device: brightness, screen timeout, Bluetooth, auto-rotate and
 * the ringer. The system settings need the WRITE_SETTINGS grant (asked for by the callers).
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
}
