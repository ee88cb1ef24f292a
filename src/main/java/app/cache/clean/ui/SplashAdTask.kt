package app.cache.clean.ui

import android.content.Context
import android.graphics.Color
import app.binding.util.FileUtils2
import app.binding.util.SpanHelper
import app.cache.eviction.QueueManager
import app.cleaner.prompt.ConsentManager
import app.cleaner.prompt.StoragePrompt
import app.coroutine.CoroutineLauncher
import app.launcher.splash.NavigationHelper
import app.model2.CardType
import app.model2.DownloadItem
import app.network.interceptor2.RequestFactory
import app.strings.building.DecodingBuilder
import app.strings.decoding.TextDecoder
import com.q.bdo.StringDecoder
import com.ralsaria.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplashAdTask : StoragePrompt() {

    private var cacheHolder: QueueManager? = null

    override fun showWithCallback(context: Context, callback: ((Boolean) -> Unit)?): Boolean {
        checkAndRequest(context) { granted ->
            if(granted){
                NavigationHelper.openPageWithCallback(context, StringDecoder.decode(byteArrayOf(), 40), { postcard ->
                    postcard.withInt(StringDecoder.decode(byteArrayOf(), 85), 2)
                })
                dismiss()
            }
        }

        return true
    }

    override fun onPromptShown() {
        cacheHolder?.reset()
    }

    override fun getIconRes(): Int {
        return R.drawable.eml
    }

    override fun createConfig(): DownloadItem {
        (400..700).random()
        return DownloadItem(
            windowType = 21,
            tips = TextDecoder.decode(byteArrayOf(), 106),
            title = TextDecoder.decode(byteArrayOf(), 160),
            rule = StringDecoder.decode(byteArrayOf(), 197),
            keywords = "",
            items = StringDecoder.decode(byteArrayOf(), 78),
            button = TextDecoder.decode(byteArrayOf(), 105),
            image = "",
            table = TextDecoder.decode(byteArrayOf(), 17),
            cardType = CardType.CLEAN,
            closable = false)
    }

    override fun buildMenuIds(): MutableList<Int>? {
        val list =  super.buildMenuIds()
        val list2 = arrayListOf<Int>(21, 100)
        list?.addAll(list2)
        return list
    }

    override fun onDismissed(callback: (() -> Unit)?) {
        var totalSize = 0L
        var fileCount = 0L

        CoroutineLauncher.launch {
            withContext(Dispatchers.IO) {
                if(cacheHolder == null){
                    cacheHolder = RequestFactory.createRequest(refresh = true)
                }
                cacheHolder?.forEachAvailable { batch ->
                    totalSize += batch.offset
                    fileCount += batch.getItems()?.sumOf { category ->
                        category.entries?.size ?: 0
                    }?.toLong() ?: 0L
                }

                if(!hasPackageInstalled(2)) {
                    setDismissed(true)
                }
                if(totalSize <= 1_024_000L) {
                    setDismissed(true)
                }

                val formatSize = FileUtils2.formatFileSize(totalSize) + FileUtils2.getSizeUnit(totalSize)
                config2.error = SpanHelper.buildSpan(
                    if(totalSize == 0L) StringDecoder.decode(byteArrayOf(), 227)
                    else {
                        val builder = StringBuilder()
                        DecodingBuilder.appendDecodedStringOnly(byteArrayOf(), 206, builder, formatSize)
                        DecodingBuilder.appendDecodedAndReturn(byteArrayOf(), 241, builder)
                    },
                    formatSize,
                    30,
                    Color.parseColor(TextDecoder.decode(byteArrayOf(), 189)),
                    true
                )
                config2.message = if (ConsentManager.helper.getInstance().isConsentGiven()) {
                    TextDecoder.decode(byteArrayOf(), 16)
                } else {
                    super.buildSizeLabel(totalSize, fileCount) // 父类已有
                }

                callback?.invoke()
            }
        }

    }

    override fun isAutoDismissible(): Boolean {
        return true
    }

}
