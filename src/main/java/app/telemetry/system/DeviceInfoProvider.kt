package app.telemetry.system

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.core.content.ContextCompat
import app.util.format.codec.EncodedConcat
import app.util.text.codec.StringDecoder
import com.runtime.strings.StringDecoder2

object DeviceInfoProvider {

    private var cachedOsVersion = ""

    @SuppressLint("MissingPermission")
    fun isVpnActive(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context, StringDecoder2.decode(byteArrayOf(), 160)
        ) == PackageManager.PERMISSION_GRANTED && runCatching {
            val cm = context.getSystemService(StringDecoder2.decode(byteArrayOf(), 210)) as ConnectivityManager
            cm.getNetworkCapabilities(cm.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
        }.getOrDefault(false)
    }

    fun getOsVersionName(): String {
        if (cachedOsVersion.isEmpty()) {
            synchronized(this) {
                if (ReflectiveProps.isBrandMatch()) {
                    val prop = ReflectiveProps.readVendorVersion()
                    if (prop.isNotEmpty()) {
                        cachedOsVersion = StringDecoder2.decode(byteArrayOf(), 182) + prop
                    }
                }
                if (cachedOsVersion.isEmpty()) {
                    cachedOsVersion = getAndroidVersionName(Build.VERSION.SDK_INT)
                }
            }
        }
        return cachedOsVersion
    }

    fun getAndroidVersionName(sdkInt: Int): String {
        val name = when (sdkInt) {
            Build.VERSION_CODES.JELLY_BEAN -> StringDecoder2.decode(byteArrayOf(), 197)
            Build.VERSION_CODES.JELLY_BEAN_MR1 -> StringDecoder.decode(byteArrayOf(), 200)
            Build.VERSION_CODES.JELLY_BEAN_MR2 -> StringDecoder.decode(byteArrayOf(), 51)
            Build.VERSION_CODES.KITKAT -> StringDecoder.decode(byteArrayOf(), 179)
            Build.VERSION_CODES.KITKAT_WATCH -> StringDecoder.decode(byteArrayOf(), 63)
            Build.VERSION_CODES.LOLLIPOP -> StringDecoder2.decode(byteArrayOf(), 135)
            Build.VERSION_CODES.LOLLIPOP_MR1 -> StringDecoder2.decode(byteArrayOf(), 216)
            Build.VERSION_CODES.M -> StringDecoder.decode(byteArrayOf(), 254)
            Build.VERSION_CODES.N -> StringDecoder2.decode(byteArrayOf(), 33)
            Build.VERSION_CODES.N_MR1 -> StringDecoder.decode(byteArrayOf(), 154)
            Build.VERSION_CODES.O -> StringDecoder.decode(byteArrayOf(), 222)
            Build.VERSION_CODES.O_MR1 -> StringDecoder2.decode(byteArrayOf(), 214)
            Build.VERSION_CODES.P -> StringDecoder2.decode(byteArrayOf(), 30)
            Build.VERSION_CODES.Q -> StringDecoder.decode(byteArrayOf(), 221)
            Build.VERSION_CODES.R -> StringDecoder2.decode(byteArrayOf(), 96)
            Build.VERSION_CODES.S -> StringDecoder2.decode(byteArrayOf(), 246)
            Build.VERSION_CODES.S_V2 -> StringDecoder2.decode(byteArrayOf(), 23)
            Build.VERSION_CODES.TIRAMISU -> StringDecoder2.decode(byteArrayOf(), 80)
            Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> StringDecoder2.decode(byteArrayOf(), 131)
            Build.VERSION_CODES.VANILLA_ICE_CREAM -> StringDecoder.decode(byteArrayOf(), 157)
            else -> ""
        }
        if (sdkInt > Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return EncodedConcat.concatInt(byteArrayOf(), 115, StringBuilder(), sdkInt)
        }
        return if (name.isEmpty()) {
            StringDecoder.decode(byteArrayOf(), 81)
        } else {
            EncodedConcat.concatString(byteArrayOf(), 165, StringBuilder(), name)
        }
    }
}
