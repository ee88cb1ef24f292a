/*
 * Supplies the fragment for a tab and reports what happens to it through ReportFacade. When a
 * fragment is requested, the tab entry is turned into a path description, an open event is
 * reported with that path, and an OptionsFragment is built whose callback sends each LoadState to
 * applyAction. applyAction then reports a loaded, failed or closed event against the same path.
 * The tag is computed once, when the companion object is initialised.
 */
package app.route.fragment

import androidx.fragment.app.Fragment
import ads.config.PathIndex
import app.base.framework.DimensionCache
import app.base.strings.StringTable
import app.binding.fragment.FragmentBinding
import app.core.runtime.ReportFacade
import app.storage.keys.PrefsAccess
import app.stream.state.LoadState
import app.ui.tabs.TabEntry
import app.ui.tabs.TabHost
import com.q.bdo.StringDecoder2

class ActionFragmentProvider : FragmentBinding() {

    override fun onBind(host: TabHost) {
        // All four bounds use the same cached dp24 pixel value, and the host starts hidden.
        host.setBounds(DimensionCache.dp24Px, DimensionCache.dp24Px, DimensionCache.dp24Px, DimensionCache.dp24Px)
        host.visible = false
    }

    override fun createFragment(tab: TabEntry): Fragment? {
        val tabEntryx = tab.toDescription()
        val strings = StringTable
        // 上報開啟事件
        ReportFacade.report(strings.openEvent(), tabEntryx.getPath())
        // The lambda captures tabEntryx, so every later result is reported against the path
        // described when this fragment was created.
        return OptionsFragment.Companion.newInstance(strings.actionSource()) { result ->
            applyAction(
                tabEntryx,
                result
            )
        }
    }

    companion object {
        private val TAG: String

        init {
            TAG = StringTable.actionTag()
        }

        fun getTag5(): String {
            return ActionFragmentProvider.TAG
        }

        /**
         * Every result is logged, including null. Only the three listed states are reported; null
         * or any other state falls to the empty branch and sends no event.
         */
        private fun applyAction(tp: PathIndex, result: LoadState?) {
            PrefsAccess.getBaseStore().log(StringDecoder2.decodeBytes(byteArrayOf(), 92) + result)
            when (result) {
                LoadState.LOADED -> ReportFacade.report(StringTable.loadedEvent(), tp.getPath())
                LoadState.FAILED -> ReportFacade.report(StringTable.failedEvent(), tp.getPath())
                LoadState.CLOSED -> ReportFacade.report(StringTable.closedEvent(), tp.getPath())
                else -> {}
            }
        }
    }
}
