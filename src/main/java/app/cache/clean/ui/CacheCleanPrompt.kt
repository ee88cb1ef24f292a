package app.cache.clean.ui

import android.graphics.Color
import app.binding.device.ResourceHelper
import app.binding.util.SpanHelper
import app.cleaner.prompt.StoragePrompt
import app.common.text.TextDecoder
import app.model2.DownloadItem
import app.model2.IntPair
import app.model2.LayerConfig
import app.model2.Section
import app.model2.SuspendTask
import com.q.bdo.StringDecoder
import com.ralsaria.android.R
import kotlinx.coroutines.delay

class CacheCleanPrompt : StoragePrompt() {

    override fun getIconRes(): Int = R.drawable.jj2

    override fun createConfig(): DownloadItem {
        return DownloadItem(
            2,
            TextDecoder.decode(byteArrayOf(), 14),
            ResourceHelper.getString6(R.string.tyu),
            ResourceHelper.getString6(R.string.hih),
            ResourceHelper.getString6(R.string.svm),
            ResourceHelper.getString6(R.string.bjx),
            ResourceHelper.getString6(R.string.xws),
            ResourceHelper.getString6(R.string.yj1),
            StringDecoder.decode(byteArrayOf(), 180),
            error = SpanHelper.applyForegrounds(
                ResourceHelper.getString6(R.string.kst), arrayOf(ResourceHelper.getString6(R.string.x7i)), Color.parseColor(StringDecoder.decode(byteArrayOf(), 127))
            ),
            paused = false,
            token = TextDecoder.decode(byteArrayOf(), 88),
            category = StringDecoder.decode(byteArrayOf(), 15)
        )
    }

    override fun buildMenuIds(): MutableList<Int>? {
        return arrayListOf(2)
    }

    override fun getPromptKey(): String {
        return StringDecoder.decode(byteArrayOf(), 178)
    }

    override fun getExtraConfig(): Section {
        // 每个步骤等待 700 毫秒后报告成功
        val tasks = mutableListOf<SuspendTask>()
        tasks.add(SuspendTask(ResourceHelper.getString6(R.string.l_5)) {
            delay(700)
            true
        })
        tasks.add(SuspendTask(ResourceHelper.getString6(R.string.nji)) {
            delay(700)
            true
        })
        tasks.add(SuspendTask(ResourceHelper.getString6(R.string.e88)) {
            delay(700)
            true
        })
        return Section(ResourceHelper.getString6(R.string.ilh), "", tasks)
    }

    override fun getExtraKeys(): List<String> {
        return arrayListOf(ResourceHelper.getString6(R.string.czv), ResourceHelper.getString6(R.string.fb7))
    }

    override fun getTertiaryConfig(): LayerConfig? {
        return LayerConfig("", R.raw.dxb, IntPair(0, 138), IntPair(0, 138), IntPair(0, 138))
    }
}
