package app.cache.clean.ui

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.binding.device.ResourceHelper
import app.binding.util.SpanHelper
import app.cleaner.prompt.ConsentManager
import app.cleaner.prompt.StoragePrompt
import app.core.ui.settings.SettingFlag
import app.core.util.MmkvSettings
import app.model2.CardType
import app.model2.ClickEvent
import app.model2.DownloadItem
import app.model2.IntPair
import app.model2.LayerConfig
import app.model2.Section
import app.model2.SuspendTask
import app.security.strings.codec.impl.StringCodec
import com.q.bdo.StringDecoder
import com.ralsaria.android.R
import kotlinx.coroutines.delay

open class PromoSlide : StoragePrompt() {

    override fun getPromptKey(): String = StringDecoder.decode(byteArrayOf(), 150)

    override fun getIconRes(): Int = R.drawable.pis

    override fun createConfig() = DownloadItem(
        id = 22,
        name = StringDecoder.decode(byteArrayOf(), 127),
        url = ResourceHelper.getString(R.string.x8c),
        path = ResourceHelper.getString(R.string.hkr),
        mimeType = "",
        hash = ResourceHelper.getString(R.string.q2x),
        title = ResourceHelper.getString(R.string.l2j),
        message = ResourceHelper.getString(R.string.r8s),
        note = StringCodec.decode(byteArrayOf(), 172),
        state = CardType.PROMO,
        error = SpanHelper.applyForegroundSpans(
            text = ResourceHelper.getString(R.string.buv),
            words = arrayOf(ResourceHelper.getString(R.string.ehl)),
            size = Color.parseColor(StringDecoder.decode(byteArrayOf(), 182)),
            bolded = true
        ),
        paused = false,
        token = StringCodec.decode(byteArrayOf(), 77),
        category = StringCodec.decode(byteArrayOf(), 192)
    )

    override fun buildMenuIds(): MutableList<Int>? = arrayListOf(22)

    override fun getExtraConfig() = Section(
        title = ResourceHelper.getString(R.string.ilh),
        subtitle = "",
        items = arrayListOf(
            SuspendTask(ResourceHelper.getString(R.string.njl)) {
                delay(700L)
                true
            },
            SuspendTask(ResourceHelper.getString(R.string.mso)) {
                delay(700L)
                true
            },
            SuspendTask(ResourceHelper.getString(R.string.sch)) {
                delay(700L)
                true
            }
        )
    )

    override fun showFragmentByType(host: FragmentActivity, extras: ViewGroup, clickItem: ClickEvent) {
        super.showFragmentByType(host, extras, clickItem)
        SettingFlag.INSTANCE.isEnabled = true
    }

    override fun getExtraKeys(): ArrayList<String> = arrayListOf(
        ResourceHelper.getString(R.string.czv),
        ResourceHelper.getString(R.string.vzw)
    )

    override fun getTertiaryConfig(): LayerConfig? {
        return when {
            ConsentManager.getInstance().isAccepted() -> {
                // Alternates between two animations depending on the stored value
                when (MmkvSettings.INSTANCE.storedFlag % 2) {
                    0 -> LayerConfig("", R.raw.xqj, first = null, second = IntPair(1, 75), third = IntPair(100, 126))
                    1 -> LayerConfig("", R.raw.uds, first = IntPair(0, 139), second = IntPair(0, 139), third = IntPair(0, 139))
                    else -> null
                }
            }
            else -> LayerConfig("", R.raw.a05, first = IntPair(0, 139), second = IntPair(0, 139), third = IntPair(0, 139))
        }
    }
}
