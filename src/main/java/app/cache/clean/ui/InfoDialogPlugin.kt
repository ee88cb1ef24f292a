package app.cache.clean.ui

import android.graphics.Color
import android.text.SpannableString
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.binding.device.TextStyleHelper
import app.cleaner.prompt.StoragePrompt
import app.download.model.Callback
import app.loader.viewmodel.LoadingFragment
import app.model2.ClickEvent
import app.model2.DownloadItem
import app.model2.RankedItem
import app.onboarding.step.ItemListFragment
import app.process.FragmentNavigator
import app.security.builder.StringAppender
import app.security.text.StringCipher
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

class InfoDialogPlugin : StoragePrompt() {

    var items: List<RankedItem>? = null


    override fun getIconRes(): Int = R.drawable.shl

    override fun displayIn(activity: FragmentActivity, group: ViewGroup, callback: Callback<Boolean>) {

        callback.accept(true)

    }

    override fun showFragmentByType(
        activity: FragmentActivity,
        group: ViewGroup,
        event: ClickEvent
    ) {

        FragmentNavigator.replaceFragment(
            activity.supportFragmentManager,
            ItemListFragment(),
            group.id
        )

    }

    override fun removeFrom(activity: FragmentActivity, group: ViewGroup, callback: Callback<Boolean>) {

        callback.accept(true)
    }

    override fun createConfig(): DownloadItem {
        val progressText: SpannableString = TextStyleHelper.sizeColorBoldSubstring(
            StringDecoder.decode(byteArrayOf(), 151),
            StringDecoder.decode(byteArrayOf(), 248),
            30,
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 120)),
            true
        )
        return DownloadItem(
            id = 19,
            name = StringCipher.decode(byteArrayOf(), 95),
            url = StringCipher.decode(byteArrayOf(), 131),
            path = StringCipher.decode(byteArrayOf(), 246),
            mimeType = StringDecoder.decode(byteArrayOf(), 125),
            hash = StringCipher.decode(byteArrayOf(), 247),
            title = StringDecoder.decode(byteArrayOf(), 6),
            // prefix plus a random number from 10 to 20, completed by the appender
            message = StringAppender.appendDecoded(
                byteArrayOf(),
                60,
                StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), 117))
                    .append((10..20).random())
            ),
            note = StringCipher.decode(byteArrayOf(), 244),
            error = progressText,
            paused = true)
    }


    override fun attachTo(activity: FragmentActivity, group: ViewGroup, callback: Callback<Boolean>) {

        val fragment = LoadingFragment.create(callback)

        FragmentNavigator.replaceFragment(activity.supportFragmentManager, fragment, group.id)
    }

    override fun buildMenuIds(): MutableList<Int>? {

        val base = super.buildMenuIds()
        val extra = arrayListOf(19)
        base?.addAll(extra)

        return base
    }
}
