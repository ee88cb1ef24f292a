package app.container

import android.webkit.WebView

/** Told by the web clients of [WebViewModel] when a page has finished loading. */
interface WebViewCallback {
    fun onPageFinished(view: WebView, url: String)
}
