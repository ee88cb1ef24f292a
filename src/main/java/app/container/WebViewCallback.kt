package app.container

import android.webkit.WebView

/** Told by the web container's page clients (BaseWebClient) when a page has finished loading. */
interface WebViewCallback {
    fun onPageFinished(view: WebView, url: String)
}
