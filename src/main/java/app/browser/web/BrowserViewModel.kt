/*
 * Wires a WebView to LiveData fields that a screen can observe, and loads a promo banner into a
 * container. bindWebView installs a page client, a chrome client and a download listener: a page
 * start sets loading and pageActive true, a page finish clears loading and publishes the title, a
 * main-frame error clears pageActive, and progress goes to progressLiveData. URLs starting with
 * either of two decoded prefixes stay in the WebView and are recorded in url; other URLs and all
 * downloads are sent out as Intents. configureSettings and setTextZoom adjust the same WebView's
 * settings separately from binding.
 */
package app.browser.web

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import ads.loader.AdLoader
import app.ads.ui.nativead.PromoBannerView
import app.base2.ScopedViewModel
import app.coroutine.AppHolder
import app.log4.MessageLogger
import app.page.state.Resource
import app.session.SessionTokenStore as SessionToken
import app.text.StringCipher
import app.ui.host2.ofGroup
import app.util2.StringBuilderUtils
import com.strings.decoder.StringDecoder

class BrowserViewModel : ScopedViewModel() {

    companion object {
        @JvmField
        val urlTag: String? = StringDecoder.decode(byteArrayOf(), 138)

        /**
         * Receives every Resource the ad loader reports for loadBanner; the body does nothing with
         * it.
         */
        private fun onAdEvent(resource: Resource<*>) {
        }

        /**
         * Hands a download link to another activity rather than downloading in the app, building
         * the Intent from a decoded action and the parsed link.
         */
        private fun downloadFile(
            link: String?, userAgent: String?,
            contentDisposition: String?, mimetype: String?, contentLength: Long
        ) {
            try {
                val i = Intent(
                    StringCipher.decode(
                        byteArrayOf(),
                        158
                    ), Uri.parse(link)
                )
                // AppHolder.context need not be an Activity, and Android requires NEW_TASK when an
                // activity is started from a non-Activity context.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                i.addCategory(
                    StringCipher.decode(
                        byteArrayOf(),
                        97
                    )
                )
                AppHolder.context.startActivity(i)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Updated only in onPageFinished, from the finished WebView's title.
     */
    val titleLiveData = MutableLiveData<String>()

    /**
     * True from onPageStarted until onPageFinished.
     */
    val loading = MutableLiveData<Boolean>()

    /**
     * Progress values from the chrome client, in the WebView's 0 to 100 range.
     */
    val progressLiveData = MutableLiveData<Int>()

    /**
     * Set true on every page start and false only on a main-frame error, so subresource errors
     * leave it unchanged.
     */
    val pageActive = MutableLiveData<Boolean>()

    /**
     * Last URL kept inside the WebView by shouldOverrideUrlLoading; loadUrl does not update it.
     */
    var url: String? = null

    /**
     * Asks the shared AdLoader to fill containerView with a PromoBannerView for the decoded unit
     * id, passing 360 and 0 as given, and routes each result to onAdEvent.
     */
    fun loadBanner(activity: FragmentActivity, containerView: FrameLayout) {
        val offerId: String? =
            StringCipher.decode(byteArrayOf(), 112)

        val unit = offerId
        val placement = ofGroup(containerView)
        val group = activity
        val format = PromoBannerView()
        // unit!! throws if the decoded id is null, before any ad request is made.
        AdLoader.getInstance().loadAd(unit!!, placement, group, format, 360, 0) { resource ->
            onAdEvent(resource)
        }
    }

    fun bindWebView(web: WebView) {
        web.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                MessageLogger.log(
                    SessionToken,
                    StringDecoder.decode(
                        byteArrayOf(),
                        81
                    ),
                    StringDecoder.decode(byteArrayOf(), 66)
                )
                loading.value = false
                // When view is null the previous title is kept.
                view?.run { titleLiveData.value = title }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                MessageLogger.log(
                    SessionToken,
                    StringDecoder.decode(
                        byteArrayOf(),
                        206
                    ),
                    StringCipher.decode(
                        byteArrayOf(),
                        31
                    )
                )
                loading.value = true
                // Each navigation marks the page active again, which clears an earlier main-frame
                // error state.
                pageActive.value = true
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                MessageLogger.log(
                    SessionToken,
                    StringCipher.decode(
                        byteArrayOf(),
                        215
                    ),
                    StringCipher.decode(
                        byteArrayOf(),
                        178
                    ) + error?.errorCode + " " + error?.description
                )
                // takeIf yields null for subresource or null requests, so run is skipped and only
                // main-frame failures clear pageActive.
                request.takeIf { it?.isForMainFrame == true }?.run { pageActive.value = false }
            }

            // Returning true means the app handled the URL; the default super result lets the
            // WebView load it itself.
            override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
                MessageLogger.log(
                    SessionToken,
                    StringDecoder.decode(
                        byteArrayOf(), 125
                    ),
                    StringBuilderUtils.appendDecoded(
                        byteArrayOf(),
                        113,
                        StringBuilder(),
                        url
                    )
                )
                // A null view or URL falls through to the default result at the end.
                if (webView != null && url != null) {
                    if (url.startsWith(
                            StringCipher.decode(
                                byteArrayOf(),
                                64
                            )
                        )
                        || url.startsWith(
                            StringDecoder.decode(
                                byteArrayOf(),
                                38
                            )
                        )
                    ) {
                        // Recorded before returning so url follows navigation that stays inside
                        // the WebView.
                        this@BrowserViewModel.url = url
                        return super.shouldOverrideUrlLoading(webView, url)
                    } else {
                        // Links with any other prefix are handed to an external activity.
                        try {
                            val i = Intent(
                                StringCipher.decode(
                                    byteArrayOf(),
                                    38
                                ), Uri.parse(url)
                            )
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            AppHolder.context.startActivity(i)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // True is returned even if startActivity failed, so the WebView never
                        // loads such a URL itself.
                        return true
                    }
                }
                return super.shouldOverrideUrlLoading(webView, url)

            }

        }

        web.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                progressLiveData.value = newProgress
            }
        }

        // Every download the page triggers goes to downloadFile instead of being handled by the
        // WebView.
        web.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            downloadFile(url, userAgent, contentDisposition, mimetype, contentLength)
        }
    }

    /**
     * Settings apply to loads made after this call; JavaScript, DOM storage, file access,
     * automatic windows and wide viewport with overview mode are turned on, and compatibility mode
     * lets some insecure subresources load on secure pages.
     */
    fun configureSettings(web: WebView) {
        val config: WebSettings = web.settings
        config.javaScriptEnabled = true
        config.useWideViewPort = true
        config.loadWithOverviewMode = true
        config.cacheMode = WebSettings.LOAD_DEFAULT
        config.allowFileAccess = true
        config.javaScriptCanOpenWindowsAutomatically = true
        config.loadsImagesAutomatically = true
        config.defaultTextEncodingName = StringDecoder.decode(byteArrayOf(), 42)
        config.domStorageEnabled = true
        config.blockNetworkImage = false
        config.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    fun loadUrl(web: WebView, url: String) {
        web.loadUrl(url)
    }

    /**
     * Maps a zoom level to a text percentage: 1 gives 120, 2 gives 140, and 0, negatives or
     * anything above 2 give 100.
     */
    fun setTextZoom(web: WebView, zoom: Int) {
        val config: WebSettings = web.settings
        config.textZoom = when (zoom) {
            1 -> 120
            2 -> 140
            else -> 100
        }
    }

}
