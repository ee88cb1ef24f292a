/*
 * Web screen reached through its router path. initView takes an AppSession out of TimedCache, has
 * WebViewModel configure the binding's WebView, then loads the session URL. The view model comes
 * from WebViewModelFactory.
 */
package app.web.ui

import androidx.lifecycle.ViewModelProvider
import app.cache.timed.TimedCache
import app.databinding.generated.layout.WebBindingBase
import app.ui.base.BaseBindingFragment
import app.util.StrDecoder
import com.didi.drouter.annotation.Router
import com.q.bdo.StringDecoder2
import com.ralsaria.android.R
import java.util.Objects

@Router(path = "/base/web/ui")
class WebFragment : BaseBindingFragment<WebBindingBase, WebViewModel>(R.layout.c3v) {

    companion object {
        init {
            StringDecoder2.decodeStringErrorChar(byteArrayOf(), 113)
        }
    }

    /**
     * Empty until initView copies the session URL into it.
     */
    var url = ""

    override fun createViewModel(): WebViewModel {
        return ViewModelProvider(this, WebViewModel.WebViewModelFactory())[WebViewModel::class.java]
    }

    override fun initView() {
        // The cache lookup uses a key from StrDecoder. A missing entry, or one that is not an
        // AppSession, gives null.
        val se = TimedCache.instance.take(StrDecoder.decodeStringChar(byteArrayOf(), 199)) as? AppSession
        // Without a session there is nothing to load, so the hosting activity is closed and setup
        // stops.
        if (se==null) {
            requireActivity().finish()
            return
        }
        val sessionUrl: String? = se.url
        // A session whose url is null throws NullPointerException here.
        url = sessionUrl!!
        Objects.requireNonNull(viewModel).initWebView(binding!!.webView)
        binding!!.webView.loadUrl(url)
    }
}
