/*
 * Parcelable record of one scanned network whose derived properties classify it from the
 * capabilities string and the rssi. Security checks look for decoded substrings in capabilities,
 * and isEncrypted is built on securityLevel. The rssi maps to one of five signal buckets, which
 * signalLabel turns into display text.
 */
package app.guide.state

import android.os.Parcelable
import app.util.text.codec.internal.StringDecoder
import com.lib.strings.StringDecoder2
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WifiNetwork(
    val ssid: String,
    val bssid: String,
    val rssi: Int,
    var favorite: Boolean = false,
    var autoJoin: Boolean = false,
    val capabilities: String
) : Parcelable {

    val isEncrypted: Boolean
        get() = securityLevel != 1

    val securityLabel: String
        get() {
            // Appends each matched kind, adding a separator only when text is already present, so
            // no match gives an empty string.
            val sb = StringBuilder()
            if (capabilities.contains(StringDecoder.decode(byteArrayOf(), 150))) sb.append(StringDecoder.decode(byteArrayOf(), 212))
            if (capabilities.contains(StringDecoder2.decode(byteArrayOf(), 110))) {
                if (sb.isNotEmpty()) sb.append(StringDecoder2.decode(byteArrayOf(), 179))
                sb.append(StringDecoder2.decode(byteArrayOf(), 25))
            }
            if (capabilities.contains(StringDecoder2.decode(byteArrayOf(), 185))) {
                if (sb.isNotEmpty()) sb.append(StringDecoder2.decode(byteArrayOf(), 208))
                sb.append(StringDecoder2.decode(byteArrayOf(), 65))
            }
            return sb.toString()
        }

    val signalLabel: String
        get() = when (signalBucket) {
            // SIGNAL_POOR is the only bucket left for the else branch.
            SIGNAL_STRONG -> StringDecoder2.decode(byteArrayOf(), 68)
            SIGNAL_GOOD -> StringDecoder2.decode(byteArrayOf(), 87)
            SIGNAL_FAIR -> StringDecoder2.decode(byteArrayOf(), 168)
            SIGNAL_WEAK -> StringDecoder2.decode(byteArrayOf(), 44)
            else -> StringDecoder2.decode(byteArrayOf(), 227)
        }

    val signalBucket: Int
        get() = when {
            // Thresholds run from strongest down and the first match wins: -75 fails > -70 but
            // passes > -80, giving SIGNAL_GOOD, while -100 or lower gives SIGNAL_POOR.
            rssi > -70 -> SIGNAL_STRONG
            rssi > -80 -> SIGNAL_GOOD
            rssi > -90 -> SIGNAL_FAIR
            rssi > -100 -> SIGNAL_WEAK
            else -> SIGNAL_POOR
        }

    // Security kind read from the capabilities string; 1 means no encryption.
    val securityLevel: Int
        get() = when {
            // When capabilities matches several checks, the earliest listed level wins.
            capabilities.contains(StringDecoder.decode(byteArrayOf(), 159)) -> 2
            capabilities.contains(StringDecoder.decode(byteArrayOf(), 212)) -> 4
            capabilities.contains(StringDecoder2.decode(byteArrayOf(), 206)) -> 3
            else -> 1
        }

    companion object {
        const val SIGNAL_STRONG = 1
        const val SIGNAL_GOOD = 2
        const val SIGNAL_FAIR = 3
        const val SIGNAL_WEAK = 4
        const val SIGNAL_POOR = 5
    }
}
