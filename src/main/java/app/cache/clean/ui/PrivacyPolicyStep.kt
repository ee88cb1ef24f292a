/*
 * PrivacyPolicyStep is an open StoragePrompt whose config has id 29 and leaves mimeType, hash,
 * title and message empty. Showing it displays nothing; it logs the privacy-policy acceptance
 * state, tracks an event and reports success.
 */
package app.cache.clean.ui

import android.content.Context
import app.model2.DownloadItem
import app.refresh.ServiceFactory
import app.cleaner.prompt.StoragePrompt
import app.binding.device.LogHelper
import app.support.codec.text.impl.TextDecoder
import com.codec.strings.StringDecoder

open class PrivacyPolicyStep : StoragePrompt() {
    
    companion object {
        @JvmField
        val TAG = TextDecoder.decode(byteArrayOf(), 148)
    }
    
    override fun createConfig(): DownloadItem {
        return DownloadItem(
            id = 29,
            name = StringDecoder.decode(byteArrayOf(), 113),
            url = TextDecoder.decode(byteArrayOf(), 53),
            path = TextDecoder.decode(byteArrayOf(), 189),
            mimeType = "",
            hash = "",
            title = "",
            message = "",
            note = StringDecoder.decode(byteArrayOf(), 119)
        )
    }
    
    // 仅记录隐私政策同意状态并标记为已展示，不调用回调
    override fun showWithCallback(context: Context, onResult: ((Boolean) -> Unit)?): Boolean {
        // Logging happens before trackEvent, so the recorded state is the one in effect just
        // before tracking.
        logConsentStatus(context)
        trackEvent()
        // Returns true whatever the acceptance state.
        return true
    }
    
    /**
     * Reads acceptance through the manager from ServiceFactory for this context and writes a
     * verbose log entry with the boolean appended to the message text.
     */
    private fun logConsentStatus(context: Context) {
        val isAccepted = ServiceFactory.createImpl().getManager().isPrivacyPolicyAccepted(context)
        LogHelper.logVerbose(StringDecoder.decode(byteArrayOf(), 243), StringDecoder.decode(byteArrayOf(), 30) + isAccepted)
    }
}
