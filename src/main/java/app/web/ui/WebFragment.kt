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
class WebFragment : BaseBindingFragment<WebViewModel, WebBindingBase>(R.layout.c3v) {

    companion object {
        init {
            StringDecoder2.decodeStringErrorChar(byteArrayOf(), 113)
        }
    }

    var url = ""

    override fun createViewModel(): WebViewModel {
        return ViewModelProvider(this, WebViewModel.WebViewModelFactory())[WebViewModel::class.java]
    }

    override fun initView() {
        val se = TimedCache.getInstance().take(StrDecoder.decodeStringChar(byteArrayOf(), 199)) as? AppSession
        if (se==null) {
            requireActivity().finish()
            return
        }
        // The session holds no URL, so this fails before the page is set up.
        val sessionUrl: String? = null
        url = sessionUrl!!
        Objects.requireNonNull(viewModel).initWebView(binding!!.webView)
        binding!!.webView.loadUrl(url)
    }
}
