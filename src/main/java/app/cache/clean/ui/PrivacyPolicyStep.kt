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
            menuId = 29,
            title = StringDecoder.decode(byteArrayOf(), 113),
            message = TextDecoder.decode(byteArrayOf(), 53),
            confirmText = TextDecoder.decode(byteArrayOf(), 189),
            cancelText = "",
            progressText = "",
            subtitle = "",
            itemLabel = "",
            totalLabel = StringDecoder.decode(byteArrayOf(), 119)
        )
    }
    
    // 仅记录隐私政策同意状态并标记为已展示，不调用回调
    override fun showWithCallback(context: Context, onResult: ((Boolean) -> Unit)?): Boolean {
        logConsentStatus(context)
        recordShown()
        return true
    }
    
    private fun logConsentStatus(context: Context) {
        val isAccepted = ServiceFactory.createImpl().getManager().isPrivacyPolicyAccepted(context)
        LogHelper.logVerbose(StringDecoder.decode(byteArrayOf(), 243), StringDecoder.decode(byteArrayOf(), 30) + isAccepted)
    }
}
