/*
 * Shows a web page for a pending AdRequest handed over through a shared in-memory store.
 * setupViews takes the request out under a fixed key and removes it, so it is consumed once, and
 * finishes at once if no entry of that type is found. Otherwise it sets up the WebView for
 * JavaScript and DOM storage, with no cache and no mixed content, installs the page and chrome
 * clients, and loads the request's url.
 */
package com.calrinex.web

import android.webkit.WebSettings
import androidx.lifecycle.ViewModelProvider
import app.main.binding.ActivityTracker
import app.web.ui.ChromeClient as AdContainerHolder
import app.main.binding.AdRequest
import app.web.ui.WebPageClient as AppWebViewClient
import app.binding.web.BaseWebBinding
import app.core.MemoryCache as LooperHandler
import app.base.BaseViewModel
import app.base.BindingBaseActivity
import com.ralsaria.android.R
import com.text.codec.StringDecoder

class WebViewActivity : BindingBaseActivity<BaseWebBinding, BaseViewModel>() {
    var url: String? = ""

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, ActivityTracker.Factory()).get(ActivityTracker::class.java)
    }

    override fun setupViews() {
        var bInit = false
        var request: AdRequest? = null

        val key = StringDecoder.decode(byteArrayOf(), 170)
        // Take the pending request out of the shared store
        LooperHandler.instance[key]?.let { any ->
            LooperHandler.instance.remove(key)
            // The entry is removed even when it is not an AdRequest, so a wrong-typed value is
            // dropped and the activity finishes.
            if (any is AdRequest) {
                request = any
                bInit = true
            }
        }

        if(!bInit) {
            finish()
            return
        }

        url = request?.url

        viewModelLazy.value as ActivityTracker

        val webView = (binding as BaseWebBinding).webView
        val webSettings: WebSettings = webView.settings

        webSettings.blockNetworkImage = false
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        webView.webViewClient = AppWebViewClient()
        webView.webChromeClient = AdContainerHolder()

        (binding as BaseWebBinding).webView.loadUrl(url)
    }

    override val layoutId: Int
        get() = R.layout.d4s
}
