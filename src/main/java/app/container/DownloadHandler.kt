/*
 * Handles WebView download requests by rejecting any with a null or empty URL or a content length
 * of zero or less, logging each rejection. Accepted URLs are logged and handed to a route service.
 * That service is looked up from the router on first use. If the lookup yields nothing, later
 * downloads are only logged.
 */
package app.container

import android.webkit.DownloadListener
import app.common.strings.StringDecoder
import app.log2.Logger
import app.router.Router2
import com.guard.strings.StringDecoder2

class DownloadHandler : DownloadListener {

    /**
     * Resolved once by lazy. The as? cast turns a navigation result of any other type into null,
     * which sends every download to the else branch.
     */
    private val routeService: RouteService? by lazy {
        Router2.getInstance()
            .build(StringDecoder2.decode(byteArrayOf(), 47))
            .navigation() as? RouteService
    }

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        if (url.isNullOrEmpty()) {
            Logger.logWtf(StringDecoder2.decode(byteArrayOf(), 125))
            return
        }
        if (contentLength <= 0) {
            Logger.logWtf(StringDecoder.decrypt(byteArrayOf(), 242))
            return
        }
        if (routeService != null) {
            Logger.logInfoLine(StringDecoder.decrypt(byteArrayOf(), 5) + url + "]")
            // The url is non-null and non-empty here because of the first check, so the !! holds.
            routeService?.navigate(url!!)
        } else {
            Logger.logWtf(StringDecoder2.decode(byteArrayOf(), 240))
        }
    }

}
