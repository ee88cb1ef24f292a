/*
 * Configures a WebView and publishes its loading state, progress and URL as LiveData. setupWebView
 * installs one of two BaseWebClient subclasses that decide which navigations the WebView handles
 * itself. It also installs a chrome client that posts progress, runs injectScript at 100 percent
 * and routes file chooser requests through openFileChooser. The pending file callback is held
 * between openFileChooser and onActivityResult, so the host must forward its activity results
 * here. loadCurrentUrl loads whatever value setUrl last stored.
 */
package app.container

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.generated.mapper.UrlOpener
import app.base.framework.AppContextHolder
import app.fragment.router.findAppCompatActivity
import app.lifecycle.rx.ValueHolder
import app.binding4.LogUtils
import app.util.ByteDecoder
import app.util2.StringBuilderUtils
import com.q.bdo.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.util.Locale

class WebViewModel: ViewModel() {

    val loading = MutableLiveData<ValueHolder<Boolean>>(ValueHolder.PresentValue(true))
    val progress = MutableLiveData<ValueHolder<Int>>(ValueHolder.NamedValue(ByteDecoder.decode(byteArrayOf(), 146)))
    val url = MutableLiveData<ValueHolder<String>>(ValueHolder.NamedValue(ByteDecoder.decode(byteArrayOf(), 120)))
    /**
     * Held from onShowFileChooser until onActivityResult answers it, then cleared. A new chooser
     * request overwrites it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * onActivityResult matches this code to tell the chooser's result apart from other results.
     */
    private val fileChooserRequestCode = 36865

    // Schemes the WebView loads itself; any other scheme is intercepted.
    val allowedSchemes: MutableList<String> = mutableListOf()

    /**
     * When urlFilter is true, FilterWebClient checks each navigation through UrlOpener; otherwise
     * SchemeWebClient checks it against allowedSchemes. The url argument is not loaded here;
     * injectScript receives it when progress reaches 100.
     */
    fun setupWebView(webView: WebView, url: String?, callback: WebViewCallback?, urlFilter: Boolean) {

        webView.apply {
            settings.apply {
                blockNetworkImage = false
                javaScriptEnabled = true
                domStorageEnabled = true
                cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE
                mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            webViewClient = when {
                urlFilter -> {
                    FilterWebClient(callback)
                }
                else -> {
                    SchemeWebClient(callback)
                }
            }

            setDownloadListener(DownloadHandler())

            webChromeClient = object : WebChromeClient() {

                override fun onProgressChanged(view: WebView, percent: Int) {

                    // Only 100 is posted as a PresentValue. Other percentages go out as EmptyValue
                    // carrying the number, e.g. 40 becomes EmptyValue(40).
                    if (percent == 100) {
                        this@WebViewModel.progress.postValue(ValueHolder.PresentValue(100))
                        injectScript(url, this@apply)
                    } else {
                        this@WebViewModel.progress.postValue(ValueHolder.EmptyValue(percent))
                    }

                    super.onProgressChanged(view, percent)
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // Returning true means a value must later reach filePathCallback, through
                    // onActivityResult.
                    this@WebViewModel.filePathCallback = filePathCallback
                    openFileChooser(webView!!.context!!.findAppCompatActivity()!!)
                    return true
                }
            }
        }

    }

    private fun injectScript(script: String?, view: WebView) {
        // Null or empty input does nothing. A string that already starts with the decoded prefix
        // runs as is; any other string is first combined with decoded text by StringBuilderUtils.
        script?.takeIf { it.isNotEmpty() }?.let {

            val jsCode = when {
                it.startsWith(StringDecoder.decode(byteArrayOf(), 101)) -> it
                else -> StringBuilderUtils.appendDecodedStringReturn(
                    byteArrayOf(),
                    111,
                    StringBuilder(),
                    it
                )
            }
            // The script's result is ignored; the completion callback only writes a warning log.
            view.evaluateJavascript(jsCode) { LogUtils.logWarn(StringDecoder.decode(byteArrayOf(), 88) + url) }
        }
    }

    inner class SchemeWebClient(callback: WebViewCallback?) : BaseWebClient(callback) {

        override fun onPageLoaded(view: WebView?, url: String?, errored: Boolean) {
            super.onPageLoaded(view, url, errored)
            // The error case posts a NamedValue instead of a PresentValue, with true in both
            // cases.
            if (!errored) {
                loading.postValue(ValueHolder.PresentValue(true))
            } else {
                loading.postValue(ValueHolder.NamedValue(StringDecoder.decode(byteArrayOf(), 23), true))
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

            if (view == null) return true
            if (url == null) return true

            val scheme = Uri.parse(url)
                ?.scheme
                ?.lowercase(Locale.getDefault())
            if (scheme != null) {
                return !allowedSchemes.contains(scheme)
            }

            return false
        }
    }

    inner class FilterWebClient(callback: WebViewCallback?) : BaseWebClient(callback) {

        /**
         * Passed to UrlOpener. shouldOverrideUrlLoading reads its allowed flag after openUrl
         * returns.
         */
        private val uriChecker = UriChecker()
        private val urlFilter = UrlOpener(uriChecker)

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

            if (view == null) return true
            if (url == null) return true
            // Clearing the flag first stops a result from an earlier URL from approving this one.
            // The load proceeds through BaseWebClient, which clears hasError, only when openUrl
            // returns nonzero and allowed is true. Every other case returns true and cancels the
            // navigation.
            uriChecker.reset()
            urlFilter.openUrl(url).takeIf { it != 0 }?.let {
                if (uriChecker.allowed) {
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }
            return true
        }

        inner class UriChecker : Consumer<Uri> {

            var allowed = false

            fun reset() {
                allowed = false
            }

            override fun accept(uri: Uri) {
                // allowed reflects only the most recent accept call.
                allowed = urlFilter.hasKnownScheme(uri)
            }
        }

    }

    /**
     * Returns true once the chooser starts. If starting it throws, the method shows a toast and
     * returns false, and filePathCallback stays set.
     */
    fun openFileChooser(activity: Activity): Boolean {
        val i = Intent(ByteDecoder.decode(byteArrayOf(), 97)).apply {
            addCategory(ByteDecoder.decode(byteArrayOf(), 56))
            type = ByteDecoder.decode(byteArrayOf(), 153)
        }
        return try {
            activity.startActivityForResult(
                Intent.createChooser(i, StringDecoder.decode(byteArrayOf(), 174)), fileChooserRequestCode
            )
            true
        } catch (e: Exception) {
            Toast.makeText(AppContextHolder.getContext(), StringDecoder.decode(byteArrayOf(), 244), Toast.LENGTH_SHORT).show()
            false
        }
    }


    /**
     * A false return lets callers fall back to default back handling; a null view also returns
     * false.
     */
    fun goBack(view: WebView?): Boolean {
        return if (view?.canGoBack() == true) {
            view.goBack()
            true
        } else {
            false
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, i: Intent?) {
        // RESULT_OK with any other request code is ignored. A single data URI is wrapped in a
        // one-element array, and a missing one is sent as null. RESULT_CANCELED answers the
        // pending callback with null whatever the request code, and other result codes do nothing.
        when (resultCode) {
            Activity.RESULT_OK -> if (requestCode == fileChooserRequestCode) {
                val data = if (i == null || resultCode != Activity.RESULT_OK) null else i.data
                filePathCallback?.onReceiveValue(data?.let { arrayOf(it) })
                filePathCallback = null
            }
            Activity.RESULT_CANCELED -> {
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
            }
        }
    }

    fun loadCurrentUrl(view: WebView) {
        // hasError is reset only on API 26 and above. Nothing loads if the LiveData or its held
        // value is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (view.webViewClient as? BaseWebClient)?.apply {
                hasError = false
            }
        }
        url.value?.value?.let(view::loadUrl)
    }

    /**
     * postValue is asynchronous, so a loadCurrentUrl call made right after this may still load the
     * previous URL.
     */
    fun setUrl(value: String) {
        url.postValue(ValueHolder.PresentValue(value))
    }


}
