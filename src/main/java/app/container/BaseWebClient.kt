/*
 * Tracks whether the current main-frame page load failed, and reports each finished page to
 * subclasses and to an optional callback. Navigation callbacks clear hasError and error callbacks
 * set it. onPageFinished then passes the flag to onPageLoaded before notifying callback, so the
 * flag seen there reflects any error since the last navigation that went through
 * shouldOverrideUrlLoading.
 */
package app.container

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class BaseWebClient(callback: WebViewCallback?) : WebViewClient() {

    var callback: WebViewCallback? = null
    /**
     * Set by either onReceivedError overload and cleared only in shouldOverrideUrlLoading or by
     * WebViewModel.loadCurrentUrl. onPageFinished leaves it unchanged, so it stays true until one
     * of those runs.
     */
    var hasError = false

    init {
        this.callback = callback
    }

    /**
     * Hook for subclasses that runs before callback is notified; errored carries the current
     * hasError.
     */
    open fun onPageLoaded(view: WebView?, url: String?, errored: Boolean) {
        // do nothing
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // A finished page with a null view or url reaches neither onPageLoaded nor callback.
        if (view == null) return
        if (url == null) return

        onPageLoaded(view, url, hasError)
        callback?.onPageFinished(view, url)
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        hasError = true
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

        hasError = false

        // Returning true cancels the load when the view or url is missing.
        if (view == null) return true
        if (url == null) return true

        return super.shouldOverrideUrlLoading(view, url)
    }

    // Compatibility layer

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, e: WebResourceError) {
        // Subresource failures are ignored, so only a failed main document marks the page as
        // errored.
        if (request.isForMainFrame) {
            super.onReceivedError(
                view, e.errorCode, e.description.toString(), request.url.toString()
            )
            hasError = true
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        hasError = false
        return super.shouldOverrideUrlLoading(view, request)
    }
}
