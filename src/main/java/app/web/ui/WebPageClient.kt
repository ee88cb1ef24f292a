/*
 * WebView client that records load failures in errorFlag and decides which links the WebView loads
 * itself. Main-frame errors set the flag to 1, and the request-based shouldOverrideUrlLoading
 * resets it to 0 at each navigation. onPageFinished only runs the default handling.
 */
package app.web.ui

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util.StrDecoder
import com.q.bdo.StringDecoder2

class WebPageClient: WebViewClient() {

    /**
     * 0 means no failure has been seen and 1 means a load error was reported; nothing in this
     * class reads it.
     */
    var errorFlag = 0

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if(view==null) return
        if(url==null) return
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // This older callback carries no frame information, so every failure it receives sets the
        // flag.
        errorFlag = 1
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A new navigation starts clean and clears any earlier error.
        errorFlag = 0
        return super.shouldOverrideUrlLoading(view, request)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        // Only failures of the main page count as errors.
        if (request.isForMainFrame) {
            // This calls WebViewClient's own handler, not this class's override above, so the flag
            // has to be set separately below.
            super.onReceivedError(
                view, error.errorCode, error.description.toString(),
                request.url.toString()
            )
            errorFlag = 1
        }
    }

    // Overrides loading only for URLs that start with neither of the two prefixes.
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Returning false lets the WebView load the URL itself.
        if(url==null) return false
        // Returning true stops the WebView from loading the URL, and nothing here opens it
        // anywhere else.
        return !url.startsWith(StringDecoder2.decodeStringErrorChar(byteArrayOf(), 93)) && !url.startsWith(StrDecoder.decodeStringChar(byteArrayOf(), 182))
    }
}
