package app.cache.clean.ui

import android.content.Context
import android.graphics.Color
import app.binding.util.FileUtils2
import app.binding.util.SpanHelper
import app.cache.eviction.QueueManager
import app.cleaner.prompt.StoragePrompt
import app.coroutine.CoroutineLauncher
import app.launcher.splash.NavigationHelper
import app.model2.CardType
import app.model2.DownloadItem
import app.network.interceptor2.RequestFactory
import app.util2.StringBuilderUtils
import app.util2.text.EncodedStrings
import com.alibaba.android.arouter.facade.Postcard
import com.q.bdo.StringDecoder
import com.ralsaria.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheCleanCard : StoragePrompt() {
    private var controller: QueueManager? = null
    override fun showWithCallback(context: Context, callback: ((Boolean) -> Unit)?): Boolean {
        checkAndRequest(context) {
            if (it) {
                NavigationHelper.openPageWithCallback(context, EncodedStrings.decode(byteArrayOf(), 114), CleanerRouteSetter)
                trackEvent()
            }

        }
        return true
    }

    override fun onPromptShown() {

        controller?.reset()
    }

    override fun createConfig(): DownloadItem {
        // The drawn value is not used
        val cacheSize = (400..700).random()
        return DownloadItem(
            id = 3,
            name = EncodedStrings.decode(byteArrayOf(), 17),
            url = EncodedStrings.decode(byteArrayOf(), 235),
            path = EncodedStrings.decode(byteArrayOf(), 238),
            mimeType = "",
            hash = StringDecoder.decode(byteArrayOf(), 220),
            title = EncodedStrings.decode(byteArrayOf(), 102),
            message = EncodedStrings.decode(byteArrayOf(), 172),
            note = EncodedStrings.decode(byteArrayOf(), 16),
            state = CardType.CACHE_CLEAN,
            paused = true)
    }

    override fun buildMenuIds(): MutableList<Int>? {
        val f = super.buildMenuIds()
        (f as MutableList<Int>?)?.addAll(arrayListOf(3))
        return f
    }

    override fun getIconRes(): Int {
        return R.drawable.eml
    }

    override fun onDismissed(callback: (() -> Unit)?) {
        CoroutineLauncher.launch {
            withContext(Dispatchers.IO) {

                if (null == controller) {
                    controller = RequestFactory.createManager(enabled = true)
                }

                var offset = 0L
                controller?.scanFiles {
                    offset += it.offset
                }

                if (!hasPackageInstalled(2)) setDismissed(true)
                if (offset <= 1000 * 1024) setDismissed(true)

                val storageFormat = FileUtils2.formatFileSize(offset)
                val unit = FileUtils2.getSizeUnit(offset)
                val sizeToFree = storageFormat + unit
                val cacheStatus =
                    if (offset == 0L) EncodedStrings.decode(byteArrayOf(), 48) else {
                        val builder = StringBuilder()
                        StringBuilderUtils.appendDecodedStringOnly(
                            byteArrayOf(),
                            182,
                            builder,
                            sizeToFree
                        )
                        StringBuilderUtils.appendDecodedReturn(byteArrayOf(), 253, builder)
                    }


                getConfig().error = (
                    SpanHelper.applyColorAndSize(
                        cacheStatus, sizeToFree, 30, Color.parseColor(EncodedStrings.decode(byteArrayOf(), 100)), true
                    )
                )
                callback?.invoke()
            }

        }
    }

    override fun isAutoDismissible(): Boolean {
        return true
    }

    private object CleanerRouteSetter : (Postcard) -> Unit {
        override fun invoke(postcard: Postcard) {
            applyRouteArgs(postcard)
        }

        private fun applyRouteArgs(postcard: Postcard) {
            postcard.withInt(EncodedStrings.decode(byteArrayOf(), 10), 2)
        }
    }
}
