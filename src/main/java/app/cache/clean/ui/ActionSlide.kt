package app.cache.clean.ui

import android.content.Context
import androidx.fragment.app.Fragment
import app.binding.device.LogHelper
import app.cleaner.prompt.StoragePrompt
import app.launcher.splash.NavigationHelper
import app.model2.DownloadItem
import app.refresh.ServiceFactory
import app.router.Router2
import app.security.strings.codec.impl.StringCodec
import com.q.bdo.StringDecoder

open class ActionSlide : StoragePrompt() {

    companion object {
        @JvmField
        val configKey: String = StringDecoder.decode(byteArrayOf(), 251)
    }

    override fun createConfig() = DownloadItem(id = 28, name = StringDecoder.decode(byteArrayOf(), 135), url = StringDecoder.decode(byteArrayOf(), 43), path = StringCodec.decode(byteArrayOf(), 214), mimeType = "",
        hash = "",
        title = "", message = "", note = StringDecoder.decode(byteArrayOf(), 49))

    override fun showWithCallback(host: Context, onDismiss: ((Boolean) -> Unit)?): Boolean {
        tryNavigate(host)
        trackEvent()
        return true
    }

    private fun tryNavigate(host: Context) {
        try {
            val fragment = Router2.getInstance()
                .build(StringCodec.decode(byteArrayOf(), 31))
                .navigation()

            if (fragment is Fragment) {
                NavigationHelper.openPageDirect(host, StringCodec.decode(byteArrayOf(), 206))
            } else {
                logCheckResult(host)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun logCheckResult(host: Context) {
        val serviceChecker = ServiceFactory.createImpl().availabilityChecker()
        val isAvailable = serviceChecker.isAvailable(host)
        LogHelper.logVerbose(StringDecoder.decode(byteArrayOf(), 95), StringDecoder.decode(byteArrayOf(), 28) + isAvailable)
    }
}
