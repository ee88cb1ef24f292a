/*
 * Picks one animation config at random from the current session and builds a Lottie animation
 * fragment for the tab entry from it. If the session has no configs, or the chosen one has no
 * animation URL, a marker is recorded in the base preferences store and null is returned.
 */
package app.fragment.route.random

import androidx.fragment.app.Fragment
import app.binding.fragment.FragmentBinding
import app.renrimex.SettingsStore as SessionStore
import app.routing.keys.RouteKeys
import app.storage.keys.PrefsAccess
import app.ui.anim.AnimationParams
import app.ui.tabs.TabEntry
import app.ui.tabs.TabHost
import com.q.bdo.rZNz
import kotlin.random.Random
import o0OOOooo.oO0oo0o.oOOoo0.oO0O00.oO0O00.oO0O00

class RandomItemFragment :
    FragmentBinding() {
    companion object {
        val tag: String = RouteKeys.animationKey()
    }

    override fun onBind(host: TabHost) {
        host.apply {
            setBounds(0, 0, 0, 0)
            endIndex = 17
            ready = true
            visible = false
            loaded = true
        }
    }

    override fun createFragment(entry: TabEntry): Fragment? {
        val item = entry.toDescription()
        val items = SessionStore.currentSession?.extra?.animStyleCtrls
        // A null or empty list falls through to the record-and-return-null path below, which keeps
        // Random.nextInt away from a zero bound.
        if (items != null && items.isNotEmpty()) {
            val animInfo = items[Random.nextInt(items.size)]
            // A non-numeric open delay falls back to 5: "abc" gives 5 and "3" gives 3.
            val duration = animInfo.openDelay
                .toIntOrNull() ?: 5
            val animUrl = animInfo.lotteUrl ?: ""
            val key = animInfo.deepLinkUrl ?: ""
            if (animUrl.isEmpty()) {
                PrefsAccess.baseStore.record(
                    rZNz.oO0O00(byteArrayOf(), 87)
                )
                return null
            }
            // Path segments one to four and the page, placement and source names come from the
            // entry's description; fullscreen, title, path and position come from the entry
            // itself.
            val params = AnimationParams(100, entry.settings.isFullscreen, entry.title, entry.path).apply {
                firstPath = item.pathAt(1)
                secondPath = item.pathAt(2)
                thirdPath = item.pathAt(3)
                fourthPath = item.pathAt(4)
                pageName = item.pageName()
                placementId = item.placementId()
                sourceName = item.sourceName()
                position = entry.position
                this.animUrl = animUrl
                deepLinkUrl = key
                this.duration = duration
            }
            return LottieAnimationFragment.newInstance(params, ::ignoreResult)
        }
        PrefsAccess.baseStore.record(
            oO0O00.oO0O00(byteArrayOf(), 43)
        )
        return null
    }

    /**
     * Passed as the fragment's result callback, and any result is ignored.
     */
    @Suppress("UNUSED_PARAMETER") private fun ignoreResult(result: Int?) {}
}
