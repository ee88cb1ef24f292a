package app.cache.clean.ui

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.binding.device.ResourceHelper
import app.binding.util.SpanHelper
import app.cleaner.core.prompt.clean.ConsentManager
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
        configType = 22,
        name = StringDecoder.decode(byteArrayOf(), 127),
        title = ResourceHelper.getString(R.string.x8c),
        subtitle = ResourceHelper.getString(R.string.hkr),
        description = "",
        releaseDate = ResourceHelper.getString(R.string.q2x),
        detailUrl = ResourceHelper.getString(R.string.l2j),
        homepage = ResourceHelper.getString(R.string.r8s),
        shortDescription = StringCodec.decode(byteArrayOf(), 172),
        cardType = CardType.PROMO,
        releaseDateText = SpanHelper.format(
            pattern = ResourceHelper.getString(R.string.buv),
            arguments = arrayOf(ResourceHelper.getString(R.string.ehl)),
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 182)),
            boldArgs = true
        ),
        isHighlighted = false,
        labelText = StringCodec.decode(byteArrayOf(), 77),
        bottomText = StringCodec.decode(byteArrayOf(), 192)
    )

    override fun buildMenuIds() = arrayListOf(22)

    override fun getExtraConfig() = Section(
        sectionTitle = ResourceHelper.getString(R.string.ilh),
        sectionSubtitle = "",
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
        SettingFlag.setEnabled(true)
    }

    override fun getExtraKeys(): ArrayList<String> = arrayListOf(
        ResourceHelper.getString(R.string.czv),
        ResourceHelper.getString(R.string.vzw)
    )

    override fun getTertiaryConfig(): LayerConfig? {
        return when {
            ConsentManager.getInstance().isEnabled() -> {
                // Alternates between two animations depending on the stored value
                when (MmkvSettings.getStoredFlag() % 2) {
                    0 -> LayerConfig("", R.raw.xqj, animTypeA = null, animTypeB = IntPair(1, 75), animTypeC = IntPair(100, 126))
                    1 -> LayerConfig("", R.raw.uds, animTypeB = IntPair(0, 139), animTypeA = IntPair(0, 139), animTypeC = IntPair(0, 139))
                    else -> null
                }
            }
            else -> LayerConfig("", R.raw.a05, animTypeB = IntPair(0, 139), animTypeA = IntPair(0, 139), animTypeC = IntPair(0, 139))
        }
    }
}
