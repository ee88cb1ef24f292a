package app.cache.clean.ui

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.binding.device.ResourceHelper
import app.binding.util.SpanHelper
import app.onboarding.ui.PromoCallbackAdapter
import app.cleaner.prompt.StoragePrompt
import app.common.text.TextDecoder
import app.download.model.Callback
import app.model2.CardType
import app.model2.DownloadItem
import app.model2.IntPair
import app.model2.LayerConfig
import app.model2.Section
import app.model2.SuspendTask
import app.process.FragmentNavigator
import com.ralsaria.android.R
import kotlinx.coroutines.delay

class SignInPrompt : StoragePrompt() {

    companion object {
        /** 此提示的菜单 ID */
        const val MENU_ID_SIGN_IN = 23
    }

    override fun attachTo(activity: FragmentActivity, container: ViewGroup, onBound: Callback<Boolean>) {
        val fragment = PromoCallbackAdapter.newInstance(onBound)
        FragmentNavigator.showFragment(activity.supportFragmentManager, fragment, container.id)
    }

    override fun buildMenuIds(): MutableList<Int>? = super.buildMenuIds()?.apply {
        addAll(arrayListOf(MENU_ID_SIGN_IN))
    }

    override fun createConfig(): DownloadItem {
        return DownloadItem(
            menuId = MENU_ID_SIGN_IN,
            type = TextDecoder.decode(byteArrayOf(), 95),
            title = ResourceHelper.getString6(R.string.hfg),
            description = ResourceHelper.getString6(R.string.o),
            subtitle = "",
            buttonText = ResourceHelper.getString6(R.string.i85),
            successButton = ResourceHelper.getString6(R.string.rmk),
            failButton = ResourceHelper.getString6(R.string.j85),
            link = TextDecoder.decode(byteArrayOf(), 151),
            cardType = CardType.LINK,
            tag = SpanHelper.buildLinkText(
                termsText = ResourceHelper.getString6(R.string.b43), 
                linkText = ResourceHelper.getString6(R.string.iks),
                prefixLength = 30,
                buttonColor = Color.parseColor(TextDecoder.decode(byteArrayOf(), 217)), 
                fullWidth = true
            ),
            dismissible = true
        )
    }

    override fun getIconRes(): Int = R.drawable.i_j

    override fun getTertiaryConfig(): LayerConfig? = LayerConfig(
        timestamp = "",
        imageRes = R.raw.fp5,
        progressRange = IntPair(0, 63),
        iconNoteBgRange = IntPair(0, 63),
        permissionRange = IntPair(63, 93)
    )

    override fun getExtraConfig(): Section = Section(
        title = ResourceHelper.getString6(R.string.pir),
        description = "",
        items = arrayListOf(
            SuspendTask(ResourceHelper.getString6(R.string.z9)) { delay(700).let { true } },  
            SuspendTask(ResourceHelper.getString6(R.string.xmv)) { delay(700).let { true } },
            SuspendTask(ResourceHelper.getString6(R.string.d5l)) { delay(700).let { true } }
        )
    )

    override fun getExtraKeys(): List<String> = arrayListOf(
        ResourceHelper.getString6(R.string.hez),
        ResourceHelper.getString6(R.string.opf)
    )

}
