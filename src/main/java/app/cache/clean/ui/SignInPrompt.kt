/*
 * Provides the sign-in StoragePrompt, which shows its content as a ContentDialog fragment and
 * supplies the card's data, layers and step list. attachTo places the dialog in the given
 * container through the activity's fragment manager and passes onBound to the dialog. createConfig
 * builds the DownloadItem under MENU_ID_SIGN_IN, and buildMenuIds appends that same id to the
 * parent's menu list. getExtraConfig lists three labelled steps, each a suspend task.
 */
package app.cache.clean.ui

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.binding.device.ResourceHelper
import app.binding.util.SpanHelper
import app.dialog.content.ContentDialog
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
        // The container is used only for its id, and onBound is not called here but given to the
        // dialog.
        val fragment = ContentDialog.create(onBound)
        FragmentNavigator.showFragment(activity.supportFragmentManager, fragment, container.id)
    }

    /**
     * If the parent returns null, the safe call skips apply and null is returned, so the id is
     * added only to an existing list. Duplicates are not checked.
     */
    override fun buildMenuIds(): MutableList<Int>? = super.buildMenuIds()?.apply {
        addAll(arrayListOf(MENU_ID_SIGN_IN))
    }

    override fun createConfig(): DownloadItem {
        return DownloadItem(
            id = MENU_ID_SIGN_IN,
            name = TextDecoder.decode(byteArrayOf(), 95),
            url = ResourceHelper.getString6(R.string.hfg),
            path = ResourceHelper.getString6(R.string.o),
            mimeType = "",
            hash = ResourceHelper.getString6(R.string.i85),
            title = ResourceHelper.getString6(R.string.rmk),
            message = ResourceHelper.getString6(R.string.j85),
            note = TextDecoder.decode(byteArrayOf(), 151),
            state = CardType.LINK,
            error = SpanHelper.applyColorAndSize(
                text = ResourceHelper.getString6(R.string.b43), 
                word = ResourceHelper.getString6(R.string.iks),
                size = 30,
                color = Color.parseColor(TextDecoder.decode(byteArrayOf(), 217)), 
                bolded = true
            ),
            paused = true
        )
    }

    override fun getIconRes(): Int = R.drawable.i_j

    /**
     * count holds a raw resource id. The first and second ranges both span 0 to 63, and the third
     * continues from 63 to 93.
     */
    override fun getTertiaryConfig(): LayerConfig? = LayerConfig(
        name = "",
        count = R.raw.fp5,
        first = IntPair(0, 63),
        second = IntPair(0, 63),
        third = IntPair(63, 93)
    )

    override fun getExtraConfig(): Section = Section(
        title = ResourceHelper.getString6(R.string.pir),
        subtitle = "",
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
