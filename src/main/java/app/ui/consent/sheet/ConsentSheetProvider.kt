/*
 * Decides whether a tab gets a sheet fragment. It reads the selected source from SessionTracker
 * and returns a FragmentRoute only when that source is non-empty and AdLoader has ads for it,
 * wiring a SheetEventListener for the tab. Otherwise it logs a warning and returns null.
 */
package app.ui.consent.sheet

import androidx.fragment.app.Fragment
import ads.loader.AdLoader
import app.binding.fragment.FragmentBinding
import app.page.cache.sync.SplashFragment as FragmentRoute
import app.storage.keys.PrefsAccess
import app.storage.keys.SessionTracker
import app.ui.tabs.TabEntry
import app.ui.tabs.TabHost
import com.q.bdo.StringDecoder2

class ConsentSheetProvider : FragmentBinding() {

    /**
     * The host starts ready but not loaded and hidden.
     */
    override fun onBind(host: TabHost) {
        host.ready = true
        host.loaded = false
        host.visible = false
    }

    override fun createFragment(tab: TabEntry): Fragment? {
        val pathIndex = tab.toDescription()
        // 來源為空或沒有廣告時不建立 Fragment
        val source = SessionTracker.findSelectedSource()

        // isNotEmpty is checked first, so hasAds is never called with an empty source.
        if (source.isNotEmpty() && AdLoader.getInstance().hasAds(source)) {
            return FragmentRoute.newInstance(source, pathIndex, SheetEventListener(tab))
        } else {
            PrefsAccess.getBaseStore().logWarning(StringDecoder2.decodeBytes(byteArrayOf(), 169))
            return null
        }
    }
}
