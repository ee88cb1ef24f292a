/*
 * Reads and writes one float system setting whose key is decoded at runtime, and checks the
 * write-settings permission with Settings.System.canWrite. Each write also sets the shared
 * isBrightnessOverridden flag. It also builds an intent from a decoded action, with the app's
 * package name appended to a decoded URI prefix, and scales TextView sizes from a fixed base.
 */
package app.util3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.TypedValue
import android.widget.TextView
import app.common.text.codec.core.StringDecoder
import com.q.bdo.StringDecoder2

object SettingsHelper {
    /**
     * Set to true by setSystemBrightness before the write, and never reset within this object.
     */
    var isBrightnessOverridden = false

    private const val brightnessScale = 17.0f


    fun applyTextScale(textView: TextView, factor: Float) {
        val baseSp = brightnessScale
        // The size is in dip, not sp: a factor of 1.5 gives 17 × 1.5 = 25.5 dip.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, baseSp * factor)
    }

    fun getSystemBrightness(context: Context): Float {
        val cr = context.contentResolver
        // With no default value given, getFloat throws Settings.SettingNotFoundException when the
        // setting is absent.
        return Settings.System.getFloat(cr, StringDecoder2.decode(byteArrayOf(), 162))
    }

    fun canWriteSettings(context: Context): Boolean {
        return Settings.System.canWrite(context)
    }

    fun setSystemBrightness(context: Context, brightness: Float) {
        isBrightnessOverridden = true
        val cr = context.contentResolver
        // Without the write-settings permission this call throws a SecurityException, and by then
        // the flag above is already true.
        Settings.System.putFloat(cr, 
            StringDecoder2.decode(byteArrayOf(), 162), brightness)
    }

    fun createWriteSettingsIntent(context: Context): Intent {
        return Intent(StringDecoder2.decode(byteArrayOf(), 25)).apply {
            data = Uri.parse(StringDecoder2.decode(byteArrayOf(), 57) + context.packageName)
        }
    }
}
