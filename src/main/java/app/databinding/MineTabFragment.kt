/*
 * Shows a vertical list of four action rows in a fragment registered at the router path /mine/tab.
 * The rows are built once, lazily, from string resources and from the optional plugin returned by
 * PrivacyHelper. initView attaches a linear layout manager and the adapter, then hands the adapter
 * the rows and a shared click listener that runs each row's onClick.
 */
package app.databinding

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.support.text.crypto.codec.StringDecoder
import app.ui.base.BaseBindingFragment
import app.binding.app.DebugLog
import app.util.appctx.getApplication
import app.binding.nav.PrivacyHelper
import app.alarm.util.res.getString2
import app.binding.main2.PlaceholderBinding
import app.databinding.layout.RecyclerBinding
import app.ui.menu.sheet.ActionItem
import app.ui.menu.sheet.ActionItemAdapter
import com.didi.drouter.annotation.Router
import com.ralsaria.android.R

@Router(path = "/mine/tab")
class MineTabFragment : BaseBindingFragment<RecyclerBinding, PlaceholderBinding>(R.layout.sx5) {

    /**
     * One adapter per fragment, created lazily on its first use in initView.
     */
    private val headerItem by lazy { ActionItemAdapter(R.layout.y2e) }

    /**
     * Built once per fragment instance, so plugin-derived subtitles are read at that moment and
     * are not refreshed later; a null plugin gives empty subtitle text.
     */
    private val menuItems: ArrayList<ActionItem> by lazy {
        arrayListOf(
            ActionItem(title = getString2(R.string.nro), subtitle = "", onClick = { PrivacyHelper.openTermsOfService() }),
            ActionItem(title = getString2(R.string.sr0), subtitle = "", onClick = { PrivacyHelper.openPrivacyPolicy() }),
            ActionItem(title = getString2(R.string.o5i), subtitle = PrivacyHelper.getPlugin()?.createDialog(getApplication())?.phone ?: "", onClick = {
                val pluginInfo = PrivacyHelper.getPlugin()?.getTitleRes() ?: -1
                // Without a title resource the plugin's URL is opened directly
                if (pluginInfo == -1) {
                    // A missing URL becomes an empty string, which is still logged and passed on
                    // to openUrl.
                    val url = PrivacyHelper.getPlugin()?.getUrl() ?: ""
                    DebugLog.logInfo(StringDecoder.decode(byteArrayOf(), 213) + url)
                    PrivacyHelper.getPlugin()?.openUrl(getApplication(), url)
                }
            }),
            ActionItem(title = getString2(R.string.n4v), subtitle = "v" + (PrivacyHelper.getPlugin()?.createDialog(getApplication())?.name
                ?: ""), showIcon = false, onClick = {
                val activity = requireActivity() as AppCompatActivity
                PrivacyHelper.getPlugin()?.showIn(activity)
            })
        )
    }

    override fun createViewModel(): PlaceholderBinding {
        return ViewModelProvider(this).get(PlaceholderBinding::class.java)
    }

    override fun initView() {
        binding.recyclerView.apply {
            this.layoutManager = LinearLayoutManager(this@MineTabFragment.context)
            this.adapter = headerItem
        }
        // Reading menuItems here triggers its one-time construction, including the plugin lookups
        // for the subtitles.
        headerItem.setItems(menuItems)
        headerItem.setOnItemClickListener(ItemClickListener())
    }
}
