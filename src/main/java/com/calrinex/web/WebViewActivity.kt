package com.calrinex.web

import android.webkit.WebSettings
import androidx.lifecycle.ViewModelProvider
import app.main.binding.ActivityTracker
import app.main.binding.AdContainerHolder
import app.main.binding.AdRequest
import app.main.binding.AppWebViewClient
import app.binding.web.BaseWebBinding
import app.looper.LooperHandler
import app.main.ui.base.BaseViewModel
import app.base.BindingBaseActivity
import com.ralsaria.android.R
import com.text.codec.StringDecoder

class WebViewActivity : BindingBaseActivity() {
    var url: String? = ""

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, ActivityTracker.Factory()).get(ActivityTracker::class.java)
    }

    override fun setupViews() {
        var bInit = false

        val key = StringDecoder.decode(byteArrayOf(), 170)
        // Take the pending request out of the shared store
        LooperHandler.getInstance()[key]?.let { any ->
            LooperHandler.getInstance().remove(key)
            if (any is AdRequest) {
                bInit = true
            }
        }

        if(!bInit) {
            finish()
            return
        }

        url = null

        viewModelLazy.value as ActivityTracker

        val webView = (binding as BaseWebBinding).webView
        val webSettings: WebSettings = webView.settings

        webSettings.blockNetworkImage = false
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        webView.webViewClient = AppWebViewClient()
        webView.webChromeClient = AdContainerHolder()

        (binding as BaseWebBinding).webView.loadUrl(url)
    }

    override fun getLayoutId(): Int {
        return R.layout.d4s
    }
}
