/*
 * Gathers device, configuration and session values into a string map for analytics events. Build
 * fields and config fields are read once into a lazily built map. collect() copies that map and
 * then adds ParamsBuilder params, tracker params and fresh per-call values on top, so a later put
 * wins when keys repeat. An exception stops the filling and returns whatever was gathered up to
 * that point.
 */
package app.tracking.impl.info

import android.os.Build
import com.q.bdo.StringDecoder
import app.activity.tracker.AppSession
import app.config.error.ActivityTracker
import app.analytics.core2.ParamsBuilder
import app.analytics2.UserSession
import app.coroutine.NetworkUtils
import app.util.text.secure.codec.TextDecoder
import java.util.Locale

object InfoCollector {

    /**
     * This map is built on the first read of collector and kept, so later changes to the config's
     * manufacturer, screen size, brand or app name are not seen.
     */
    private val cache: Lazy<Map<String, String>> = lazy {
        val config = AppSession.getInstance().config
        val data = mutableMapOf<String, String>()
        data[TextDecoder.decode(byteArrayOf(), 238)] = Build.BRAND
        data[StringDecoder.decode(byteArrayOf(), 158)] = Build.MODEL
        data[StringDecoder.decode(byteArrayOf(), 45)] = Build.VERSION.SDK_INT.toString()

        data[StringDecoder.decode(byteArrayOf(), 111)] = config.manufacturer
        data[StringDecoder.decode(byteArrayOf(), 5)] = config.screenSize
        data[TextDecoder.decode(byteArrayOf(), 128)] = config.brand
        data[TextDecoder.decode(byteArrayOf(), 73)] = config.appName

        data
    }

    private val collector by cache

    /**
     * Returns an empty string unless the session reports isLoading, collectPii is true and the
     * lowercased SSID contains one of two fixed substrings. Only then is the SSID itself returned.
     */
    private fun getNetworkType(collectPii: Boolean): String {

        if (!AppSession.getInstance().isLoading) {
            return ""
        }

        if (collectPii) {
            val networkInfo = NetworkUtils.getSsid().lowercase(Locale.getDefault())
            if (networkInfo.contains(TextDecoder.decode(byteArrayOf(), 226)) || networkInfo.contains(StringDecoder.decode(byteArrayOf(), 107))) {
                return networkInfo
            }
        }
        return ""


    }

    fun collect(collectPii: Boolean = false): HashMap<String, String> {
        val data = HashMap<String, String>()
        try {
            data.putAll(collector)
            ParamsBuilder.getInstance().params.let {
                if (it.isNotEmpty()) {
                    data.putAll(it)
                }
            }
            // When tracker is null, run receives null and nothing is added.
            ParamsBuilder.getInstance().tracker?.getParams().run {
                this?.let {
                    data.putAll(it)
                }
            }

            data[StringDecoder.decode(byteArrayOf(), 92)] = AppSession.getInstance().config.userId
            data[TextDecoder.decode(byteArrayOf(), 148)] = getNetworkType(collectPii)
            // A null result info or a null resultCode both give the string "-1".
            data[TextDecoder.decode(byteArrayOf(), 5)] =
                (UserSession.getResultInfo()?.resultCode ?: -1).toString()
            data[TextDecoder.decode(byteArrayOf(), 60)] =
                ActivityTracker.getInstance().isInForeground.toString()

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return data
    }
}
