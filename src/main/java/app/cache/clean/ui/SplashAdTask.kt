/*
 * A storage prompt that supplies its icon, a DownloadItem config and extra menu ids to
 * StoragePrompt. After permission is granted, showWithCallback opens a page and calls
 * setDismissed(true). onDismissed scans the cache through a lazily created QueueManager on the IO
 * dispatcher and totals the size and entry count. It then writes a highlighted size text and a
 * message into config before running the callback.
 */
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

    /**
     * Created only inside onDismissed, so onPromptShown has nothing to reset until a dismissal has
     * run once.
     */
    private var cacheHolder: QueueManager? = null

    override fun showWithCallback(context: Context, callback: ((Boolean) -> Unit)?): Boolean {
        // Returns true at once, because the navigation waits on the asynchronous permission result
        // and runs only when it is granted.
        checkAndRequest(context) { granted ->
            if(granted){
                NavigationHelper.openPageWithCallback(context, StringDecoder.decode(byteArrayOf(), 40), { postcard ->
                    postcard.withInt(StringDecoder.decode(byteArrayOf(), 85), 2)
                })
                setDismissed(true)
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
            id = 21,
            name = TextDecoder.decode(byteArrayOf(), 106),
            url = TextDecoder.decode(byteArrayOf(), 160),
            path = StringDecoder.decode(byteArrayOf(), 197),
            mimeType = "",
            hash = StringDecoder.decode(byteArrayOf(), 78),
            title = TextDecoder.decode(byteArrayOf(), 105),
            message = "",
            note = TextDecoder.decode(byteArrayOf(), 17),
            state = CardType.CLEAN,
            paused = false)
    }

    override fun buildMenuIds(): MutableList<Int>? {
        val list =  super.buildMenuIds()
        // If the parent returns null, null is returned and ids 21 and 100 are not added.
        val list2 = arrayListOf<Int>(21, 100)
        list?.addAll(list2)
        return list
    }

    override fun onDismissed(callback: (() -> Unit)?) {
        // Both totals build up across every batch that forEachAvailable delivers; a batch with
        // null items or entries adds 0 to fileCount.
        var totalSize = 0L
        var fileCount = 0L

        CoroutineLauncher.launch {
            withContext(Dispatchers.IO) {
                if(cacheHolder == null){
                    cacheHolder = RequestFactory.createRequest(refresh = true)
                }
                cacheHolder?.forEachAvailable { batch ->
                    totalSize += batch.offset
                    fileCount += batch.items?.sumOf { category ->
                        category.entries?.size ?: 0
                    }?.toLong() ?: 0L
                }

                // The two checks are independent and neither returns early, so the config is still
                // filled in after setDismissed(true).
                if(!hasPackageInstalled(2)) {
                    setDismissed(true)
                }
                // A total of 1_024_000 bytes calls setDismissed(true), while 1_024_001 does not.
                if(totalSize <= 1_024_000L) {
                    setDismissed(true)
                }

                // The number and unit are joined so SpanHelper can find this exact text and style
                // it at size 30.
                val formatSize = FileUtils2.formatFileSize(totalSize) + FileUtils2.getSizeUnit(totalSize)
                config.error = SpanHelper.applyColorAndSize(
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
                // When consent is accepted a fixed text is used; otherwise the parent builds the
                // label from totalSize and fileCount.
                config.message = if (ConsentManager.getInstance().isAccepted()) {
                    TextDecoder.decode(byteArrayOf(), 16)
                } else {
                    super.buildSizeLabel(totalSize, fileCount) // 父类已有
                }

                // Invoked on the IO dispatcher, after both config fields are set.
                callback?.invoke()
            }
        }

    }

    override fun isAutoDismissible(): Boolean {
        return true
    }

}
