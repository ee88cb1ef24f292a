/*
 * View model that configures the web screen's WebView, plus a factory that builds it for
 * ViewModelProvider.
 */
package app.web.ui

import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.BaseViewModel
import com.q.bdo.StringDecoder2

class WebViewModel : BaseViewModel(){

    fun initWebView(webView: WebView) {
        val settings = webView.settings
        // Network images load, and pages get JavaScript and DOM storage.
        webView.settings.blockNetworkImage = false
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Every load skips the HTTP cache, and secure pages never load insecure subresources.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // Each call creates new client objects, so each WebView's errorFlag starts at 0.
        webView.webViewClient = WebPageClient()
        webView.webChromeClient = ChromeClient()
    }

    class WebViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(c: Class<T>): T {
            // The request is accepted when WebViewModel can be assigned to it, for example
            // WebViewModel itself or ViewModel; any other class throws.
            if (c.isAssignableFrom(WebViewModel::class.java)) return WebViewModel() as T
            throw IllegalArgumentException(StringDecoder2.decodeStringErrorChar(byteArrayOf(), 130))
        }
    }
}
