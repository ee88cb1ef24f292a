/*
 * Reports the device SIM state as a string, fetching the telephony service by a decoded name.
 */
package app.net.device.info

import android.content.Context
import android.telephony.TelephonyManager
import com.protect.strings.StringDecoder

object SimStateUtils {

    fun getSimState(context: Context): String {
        return try {
            // If the service is absent or not a TelephonyManager, as? yields null and the result
            // is "-1".
            val tm = context.getSystemService(
                StringDecoder.decode(
                    byteArrayOf(),
                    168
                )
            ) as? TelephonyManager
            (tm?.simState ?: -1).toString()
        } catch (e: Exception) {
            // On any exception, a decoded fallback string is returned instead of a state number.
            return StringDecoder.decode(byteArrayOf(), 207)
        }
    }
}
