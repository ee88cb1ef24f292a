package app.cache.clean.feature.prompt.ui

import android.graphics.Color
import app.binding.device.ResourceHelper
import app.cleaner.prompt.StoragePrompt
import app.cleaner.prompt.ConsentManager
import app.model2.DownloadItem
import app.model2.IntPair
import app.model2.LayerConfig
import app.model2.Section
import app.model2.SuspendTask
import app.core.util.StorageUsage
import app.coroutine.CoroutineLauncher
import app.jobs.scheduler.registry.JobRegistry
import app.network.interceptor2.RequestFactory
import app.util.text.codec.impl.TextCipher
import app.binding.util.SpanHelper
import com.q.bdo.StringDecoder
import com.ralsaria.android.R
import kotlinx.coroutines.delay

class AdHostBinding : StoragePrompt() {

    private val usagePercent = StorageUsage.INSTANCE.usagePercent

    /**
     * Sets the label to a fixed text when accepted, otherwise to a size label
     * built from the given bytes and a random value between 400 and 700.
     */
    private fun applyText(bytes: Long) {
        val text = if (ConsentManager.getInstance().isAccepted()) {
            TextCipher.decode(byteArrayOf(), 156)
        } else {
            super.buildSizeLabel(bytes, (400L..700L).random())
        }
        config.error = text
    }

    /**
     * Builds the prompt model with a memo text that highlights the usage value.
     */
    override fun createConfig(): DownloadItem {
        val actionCode = StringDecoder.decode(byteArrayOf(), 187)
        val actionName = ResourceHelper.getString(R.string.k3l)
        val titleName = ResourceHelper.getString(R.string.yft)
        val messageLabel = ResourceHelper.getString(R.string.owz)
        val downloadLabel = ResourceHelper.getString(R.string.gfc)
        val cancelLabel = ResourceHelper.getString(R.string.kyh)
        val fallback = StringDecoder.decode(byteArrayOf(), 76)

        val memoText = SpanHelper.applyForegroundSpans(
            String.format(ResourceHelper.getString(R.string.zsb), usagePercent),
            arrayOf(usagePercent.toString()),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 250)),
            true
        )
        val memoIcon = TextCipher.decode(byteArrayOf(), 121)
        val promptText = StringDecoder.decode(byteArrayOf(), 128)

        return DownloadItem(
            id = 1,
            name = actionCode,
            url = actionName,
            path = titleName,
            mimeType = messageLabel,
            hash = downloadLabel,
            title = cancelLabel,
            message = "",
            note = fallback,
            error = memoText,
            paused = false,
            token = memoIcon,
            category = promptText
        )
    }

    override fun buildMenuIds(): MutableList<Int>? {
        return arrayListOf(1)
    }

    /**
     * Returns the usage value formatted into the memo text.
     */
    fun getUsagePercentText(): String? = usagePercent

    /**
     * Builds three timed steps; the first and third sum the sizes reported by the
     * job registry and refresh the label, the second refreshes the label only.
     */
    override fun getExtraConfig(): Section {
        JobRegistry.instance.cancelAll()
        var totalBytes: Long = 0
        val items = ArrayList<SuspendTask>()
        items.add(
            SuspendTask(
                ResourceHelper.getString(R.string.om_),
                suspend {
                    CoroutineLauncher.launch {
                        JobRegistry.instance.observeJob(RequestFactory.createDefaultRequest()) { item ->
                            totalBytes += item.totalBytes
                        }
                        applyText(totalBytes)
                    }
                    delay(1000L)
                    true
                }
            )
        )
        items.add(
            SuspendTask(
                ResourceHelper.getString(R.string.m67),
                suspend {
                    applyText(totalBytes)
                    delay(1000L)
                    true
                }
            )
        )
        items.add(
            SuspendTask(
                ResourceHelper.getString(R.string.ezw),
                suspend {
                    CoroutineLauncher.launch {
                        JobRegistry.instance.observeJob(RequestFactory.createFallbackRequest()) { item ->
                            totalBytes += item.totalBytes
                        }
                        applyText(totalBytes)
                    }
                    delay(1000L)
                    true
                }
            )
        )
        return Section(
            ResourceHelper.getString(R.string.ilh),
            "",
            items
        )
    }

    override fun getExtraKeys(): List<String> {
        return arrayListOf(
            ResourceHelper.getString(R.string.sab),
            ResourceHelper.getString(R.string.s6k)
        )
    }

    override fun getTertiaryConfig(): LayerConfig {
        return LayerConfig(
            name = "",
            count = R.raw.ohq,
            first = IntPair(0, 125),
            second = IntPair(63, 125),
            third = IntPair(0, 62)
        )
    }

    override fun getPromptKey(): String {
        return TextCipher.decode(byteArrayOf(), 95)
    }

    override fun getIconRes(): Int {
        return R.drawable.fpl
    }
}
