/*
 * Opens the privacy policy and terms pages through a PrivacyHost that RouteBuilder looks up on
 * first use. Each method reads a resource id and returns early unless it is -1. Otherwise it logs
 * the URL and hands it to the host with the application.
 */
package app.binding.nav

import app.binding.app.DebugLog
import app.binding.app.FragmentLoader
import app.binding.nav.privacy.PrivacyHost
import app.binding.ui.host.HostMarker
import app.crypto.text.codec.util.TextDecoder
import app.nav.route.RouteBuilder
import com.q.bdo.StringDecoder

object PrivacyHelper {
    /** The object itself, as callers name it. */
    val instance: PrivacyHelper get() = this


    private val pluginLazy = lazy {
        RouteBuilder.create(PrivacyHost::class.java).loadFirst() as PrivacyHost?
    }

    private val hostLazy = lazy {
        RouteBuilder.create(HostMarker::class.java).loadFirst() as HostMarker?
    }

    fun getPlugin(): PrivacyHost? = pluginLazy.value

    fun openPrivacyPolicy() {
        val p = getPlugin()
        // A missing host counts as -1, so the log below still runs, while the openUrl call does
        // nothing.
        if ((p?.getMessageRes() ?: -1) != -1) return
        val url = p?.getPrivacyUrl() ?: ""
        DebugLog.logI(TextDecoder.decode(byteArrayOf(), 192) + url)
        getPlugin()?.openUrl(FragmentLoader.getApplication(), url)
    }

    fun openTermsOfService() {
        val p = getPlugin()
        if ((p?.getIconRes() ?: -1) != -1) return
        val url = p?.getAgreeText() ?: ""
        DebugLog.logI(StringDecoder.decode(byteArrayOf(), 22) + url)
        getPlugin()?.openUrl(FragmentLoader.getApplication(), url)
    }

}
