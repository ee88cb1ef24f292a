/*
 * Hosts a WebView page whose address, header text and mode arrive as intent extras written by the
 * companion's start method. initData reads those extras, finishes early when the title extra is
 * empty, optionally clears widget content, then has the BrowserViewModel configure, bind and load
 * the WebView and load a banner. bindListeners ties font-scale and view-model LiveData to the
 * progress bar, header text and retry view. A single static result callback is stored by start and
 * fired with true when the activity is destroyed.
 */
package com.quarevel.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.fontscale.FontScaleManager2 as FontScaleManager
import androidx.lifecycle.ViewModelProvider
import app.core.base.common.logging.logError
import app.core.base.common.logging.logInfo
import app.log4.MessageLogger
import app.analytics.delegate.FontScaleSettings
import app.download.model.Callback
import app.ui.binding.base.BaseBindingActivity
import app.coroutine.StatusBarUtils
import app.ui.databinding.layout.WebPageBinding
import app.browser.web.BrowserViewModel
import app.widget.manager.AppWidgetUpdater
import app.support.text.codec.runtime.TextDecoder
import com.dye.WidgetUpdateProvider
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

/**
 * Used to display H5 web pages.
 */
class WebViewActivity : BaseBindingActivity<WebPageBinding, BrowserViewModel>() {

    private var url: String = ""
    private var title: String = ""
    private var mode: Int = MODE_PLAIN

    private fun onLoadingChanged(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun goBackOrFinish() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    /**
     * The layout resource must provide the backImage, closeImage, titleText, progressBar, webView,
     * containerFrame and headerBinding.retryView used below.
     */
    override fun getLayoutId(): Int = R.layout.wmy

    override fun initViews() {
        StatusBarUtils.setStatusBarTransparent(window)
        // Lets content draw under the transparent status bar and asks for dark status-bar icons,
        // so the header layout has to leave room for the bar itself.
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        binding.headerBinding.retryView.visibility = View.GONE
        // The back image and the system back key both go through goBackOrFinish, so both step back
        // through WebView history first and only close the screen once it is empty.
        binding.backImage.setOnClickListener(::onBackClick)
        binding.closeImage.setOnClickListener(::onCloseClick)
        binding.headerBinding.retryView.setOnClickListener(::onRetryClick)
    }

    private fun onCloseClick(view: View?) {
        finish()
    }

    private fun onProgressChanged(currentProgress: Int) {
        binding.progressBar.progress = currentProgress
    }

    private fun onTitleChanged(newTitle: String?) {
        newTitle?.let { binding.titleText.text = it }
    }

    private fun applyFontLevel(it: Float) {
        val fontLevel = FontScaleManager.instance.getLevelIndex()
        // The new scale value is ignored; the zoom is taken from the font manager's current level
        // index.
        viewModel.setTextZoom(binding.webView, fontLevel)
    }

    private fun onErrorStateChanged(isError: Boolean) {
        binding.headerBinding.retryView.visibility = if (isError) View.GONE else View.VISIBLE
    }

    private fun onBackClick(view: View?) {
        goBackOrFinish()
    }

    private fun onRetryClick(view: View?) {
        viewModel.loadUrl(binding.webView, viewModel.url ?: title)
    }

    override fun createViewModel(): BrowserViewModel {
        return ViewModelProvider(this)[BrowserViewModel::class.java]
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Get the web page URL and title intent passed in
        url = intent?.getStringExtra(TextDecoder.decode(byteArrayOf(), 156)) ?: ""
        title = intent?.getStringExtra(TextDecoder.decode(byteArrayOf(), 74)) ?: ""
        mode = intent?.getIntExtra(StringDecoder.decode(byteArrayOf(), 6), MODE_PLAIN) ?: MODE_PLAIN
        // Print log records
        MessageLogger.logInfo(
            StringDecoder.decode(byteArrayOf(), 214),
            TextDecoder.decode(byteArrayOf(), 22) + url
                + StringDecoder.decode(byteArrayOf(), 153) + title
                + StringDecoder.decode(byteArrayOf(), 179) + mode
        )
        // An empty title is treated as unusable input: it is logged and the activity closes before
        // any WebView setup, so nothing later in this method runs.
        if (title.isNullOrEmpty()) {
            MessageLogger.logError(
                StringDecoder.decode(byteArrayOf(), 70),
                StringDecoder.decode(byteArrayOf(), 242)
            )
            finish()
            return
        }
        // Set page title
        binding.titleText.text = url

        // Only MODE_RESET clears the widget provider's content and forces the home-screen widgets
        // to redraw; MODE_PLAIN and MODE_CACHED skip this.
        if (mode == MODE_RESET) {
            WidgetUpdateProvider.setContent("")
            AppWidgetUpdater.refreshWidgets()
        }

        binding.webView.let { webView ->
            viewModel.configureSettings(webView)
            // Settings are applied and the WebView is bound to the view model before the first
            // load, so the LiveData observed in bindListeners can receive page events from the
            // start.
            viewModel.bindWebView(webView)
            viewModel.loadUrl(webView, title)
        }
        viewModel.loadBanner(this, binding.containerFrame)
    }

    override fun bindListeners() {
        FontScaleSettings.getInstance().fontScaleLiveData.observe(this, ::applyFontLevel)
        viewModel.titleLiveData.observe(this, ::onTitleChanged)
        viewModel.loading.observe(this, ::onLoadingChanged)
        viewModel.progressLiveData.observe(this, ::onProgressChanged)
        viewModel.pageActive.observe(this, ::onErrorStateChanged)
    }

    override fun onBackPressed() {
        goBackOrFinish()
    }

    override fun onDestroy() {
        // Detach the WebView from its parent before destroying it
        binding.webView.let { webView ->
            webView.parent?.let { parent ->
                if (parent is ViewGroup) {
                    // Detaching the WebView from its parent before destroy() keeps the view
                    // hierarchy from holding a destroyed WebView.
                    parent.removeView(webView)
                }
            }
            webView.destroy()
        }
        super.onDestroy()
        // The callback runs after the WebView is gone and is then cleared, so it fires at most
        // once per stored callback.
        resultCallback?.accept(true)
        resultCallback = null
    }

    override fun onPause() {
        super.onPause()
        // WebView.onPause and onResume follow the activity lifecycle so the page stops and
        // restarts its processing while hidden.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    companion object {
        /**
         * Held statically, not per instance: a second start before the first screen is destroyed
         * replaces the earlier callback, and whichever instance is destroyed first delivers it.
         */
        private var resultCallback: Callback<Boolean>? = null

        const val MODE_PLAIN = 0
        const val MODE_CACHED = 1
        const val MODE_RESET = 2

        @JvmField
        val keyArgUrl: String = TextDecoder.decode(byteArrayOf(), 158)
        @JvmField
        val keyArgType: String = TextDecoder.decode(byteArrayOf(), 231)
        @JvmField
        val keyArgNumber: String = TextDecoder.decode(byteArrayOf(), 155)
        @JvmField
        val keyArgLabel: String = TextDecoder.decode(byteArrayOf(), 50)

        fun start(
            context: Context,
            url: String,
            title: String,
            mode: Int,
            callback: Callback<Boolean>? = null
        ) {
            val intent = Intent(context, WebViewActivity::class.java)
                .also {
                    // Starting an activity from a non-Activity context such as an application or
                    // service requires a new task.
                    if (context !is Activity) it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    it.putExtra(TextDecoder.decode(byteArrayOf(), 156), url)
                    it.putExtra(TextDecoder.decode(byteArrayOf(), 74), title)
                    it.putExtra(StringDecoder.decode(byteArrayOf(), 6), mode)
                }
            resultCallback = callback
            context.startActivity(intent)
        }
    }
}
