package app.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.Fragment

/** A web page: shows [url] in a WebView; [RouteNavigator.RouteParams.copyTo] fills it. */
class WebViewFragment : Fragment() {
    @JvmField
    var url: String = ""

    @JvmField
    var tag: String = ""

    @JvmField
    var path: String = ""

    @JvmField
    var cacheEnabled: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            settings.cacheMode = if (cacheEnabled) WebSettings.LOAD_DEFAULT else WebSettings.LOAD_NO_CACHE
            loadUrl(url)
        }
}
