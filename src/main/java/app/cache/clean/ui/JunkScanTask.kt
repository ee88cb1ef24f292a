package app.cache.clean.ui

import android.content.Context
import android.graphics.Color
import app.binding.util.FileUtils2
import app.binding.util.SpanHelper
import app.cache.eviction.QueueManager
import app.cleaner.prompt.StoragePrompt
import app.coroutine.CoroutineLauncher
import app.core.strings.builder.StringBuilderUtils
import app.core.text.codec.impl.TextDecoder
import app.launcher.splash.NavigationHelper
import app.model2.CardType
import app.model2.DownloadItem
import app.network.interceptor2.RequestFactory
import com.strings.codec.StringDecoder
import com.ralsaria.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JunkScanTask(
) : StoragePrompt() {

    // 扫描器实例
    private var scanner: QueueManager? = null

    /**
     * Picked once per instance from the inclusive range 400 to 700 milliseconds, so each task
     * keeps one fixed value that getDelayMillis returns.
     */
    private val delayMillis = (400..700).random()

    /**
     * Returns true whether or not access is granted; the page is opened and the event tracked only
     * inside the granted branch.
     */
    override fun showWithCallback(context: Context, callback: ((Boolean) -> Unit)?): Boolean {
        checkAndRequest(context) { granted ->
            if (granted) {
                NavigationHelper.openPageWithCallback(context, TextDecoder.decode(byteArrayOf(), 28)) {
                    it.withInt(TextDecoder.decode(byteArrayOf(), 70), 4)
                }
                trackEvent()
            }
        }
        return true
    }

    override fun buildMenuIds(): MutableList<Int>? {
        val base = super.buildMenuIds()
        // Adds id 7 (the same id createConfig uses) to the parent's list; if the parent returns
        // null, nothing is added and null is returned.
        base?.addAll(arrayListOf(7))
        return base
    }

    override fun createConfig() = DownloadItem(
        id = 7,
        name = StringDecoder.decode(byteArrayOf(), 157),
        url = StringDecoder.decode(byteArrayOf(), 232),
        path = StringDecoder.decode(byteArrayOf(), 90),
        mimeType = "",
        hash = StringDecoder.decode(byteArrayOf(), 177),
        title = TextDecoder.decode(byteArrayOf(), 126),
        message = TextDecoder.decode(byteArrayOf(), 86),
        note = StringDecoder.decode(byteArrayOf(), 51),
        state = CardType.STANDARD,
        paused = true)

    override fun getIconRes() = R.drawable.vmw

    fun getDelayMillis() = delayMillis

    override fun isAutoDismissible() = true

    /**
     * Before the first onDismissed call has created the scanner, this does nothing.
     */
    override fun onPromptShown() {
        scanner?.reset()
    }

    override fun onDismissed(onComplete: (() -> Unit)?) {
        // Local total that the scan callback adds to, starting from zero on each dismissal.
        var totalScannedSize = 0L
        CoroutineLauncher.launch {
            withContext(Dispatchers.IO) {
                // 初始化扫描器（如果尚未初始化）
                if (scanner == null) {
                    // Created only once and kept in the field, so later dismissals and
                    // onPromptShown reuse the same scanner.
                    scanner = RequestFactory.create(includeHidden = true)
                }

                // 累加扫描到的文件大小
                scanner?.processAsync { file ->
                    totalScannedSize += file.totalBytes
                }

                // Neither check returns early, so the text below is still rebuilt after the prompt
                // is marked dismissed.
                if (!hasPackageInstalled(4)) {
                    setDismissed(true)
                }

                // The limit is 1000 * 1024 = 1,024,000 bytes; for example, a 500,000-byte total
                // marks the prompt dismissed.
                if (totalScannedSize <= 1000 * 1024) {
                    setDismissed(true)
                }

                // 更新文案
                val sizeText = FileUtils2.formatFileSize(totalScannedSize) +
                        FileUtils2.getSizeUnit(totalScannedSize)

                // A zero total uses fixed text, but sizeText is still computed and passed to the
                // span helper.
                val content = if (totalScannedSize == 0L) {
                    StringDecoder.decode(byteArrayOf(), 210)
                } else {
                    val builder = StringBuilder()
                    StringBuilderUtils.appendWith(byteArrayOf(), 134, builder, sizeText)
                    StringBuilderUtils.appendAndBuild(byteArrayOf(), 233, builder)
                }

                // Only the sizeText part of the content is styled: size 30, bold, in the parsed
                // color.
                config.error = SpanHelper.applyColorAndSize(
                    text = content,
                    word = sizeText,
                    size = 30,
                    color = Color.parseColor(TextDecoder.decode(byteArrayOf(), 223)),
                    bolded = true
                )

                // This runs inside the IO dispatcher block, so onComplete is called off the main
                // thread after config.error is set.
                onComplete?.invoke()
            }
        }
    }
}
