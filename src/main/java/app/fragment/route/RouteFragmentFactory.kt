/*
 * Builds the fragment for a tab entry only when ads are available for its route. The entry's route
 * id is mapped to a code, and the code's ad availability is checked and reported to analytics. If
 * ads are available, a session fragment is created with analytics callbacks bound to the entry;
 * otherwise null is returned.
 */
package app.fragment.route

import ads.config.PathIndex
import ads.loader.AdLoader
import ads.loader.SettingsStore
import analytics.AnalyticsReporter
import androidx.fragment.app.Fragment
import app.binding.fragment.FragmentBinding
import app.log3.NameMapper
import app.page.cache.sync.SplashFragment as AppSession
import app.ui.tabs.TabEntry
import app.ui.tabs.TabHost
import com.q.bdo.rZNz
import o0OOOooo.oO0oo0o.oOOoo0.oO0O00.oO0O00.oO0O00

class RouteFragmentFactory : FragmentBinding() {
    override fun onBind(host: TabHost) {
        host.apply {
            ready = true
            loaded = false
            visible = false
        }
    }

    override fun createFragment(entry: TabEntry): Fragment? =
        entry.run {
            val item = toDescription()
            val code = NameMapper.resolve(
                settings.routeId
            )
            if (checkAccess(code, item)) {
                AppSession.newInstance(
                    code,
                    item,
                    AnalyticsCallbacks(this)
                )
            } else {
                // Queries ad availability for the code, but its result is not used and this branch
                // returns null.
                AdLoader.getInstance().hasAdFor(code)
                null
            }
        }

    private fun checkAccess(
        code: String,
        item: PathIndex
    ): Boolean {
        // The same flag picks the reported event label and is returned, so the logged label always
        // matches the access decision.
        val adFlag = AdLoader.getInstance().hasAds(code)
        AnalyticsReporter.logEvent(
            item.placementId(),
            if (adFlag) oO0O00.oO0O00(byteArrayOf(101, 82, 120, 116, 10), 72) else oO0O00.oO0O00(byteArrayOf(120, 75, 115, 61, 10), 205),
            code,
            SettingsStore.instance.getConfig(
                code
            )?.thirdValue ?: rZNz.oO0O00(byteArrayOf(), 61),
            rZNz.oO0O00(byteArrayOf(), 85)
        )
        return adFlag
    }
}
