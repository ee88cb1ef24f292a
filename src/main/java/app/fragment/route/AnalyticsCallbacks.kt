/*
 * Watches state changes and, on the third, fourth and sixth, logs an event named after the tab
 * entry's title with one key-value parameter built from encoded strings. The seventh only calls
 * the superclass.
 */
package app.fragment.route

import app.device.icon.EventTracker
import app.stream.state.StateObserver
import app.ui.tabs.TabEntry
import com.q.bdo.rZNz
import o0OOOooo.oO0oo0o.oOOoo0.oO0O00.oO0O00.oO0O00

class AnalyticsCallbacks(
    private val entry: TabEntry
) : StateObserver() {
    /**
     * Each override calls the superclass first, so its handling runs before the event is logged.
     */
    override fun onState3() {
        super.onState3()
        EventTracker.logEventWithParams(
            entry.title,
            mapOf(oO0O00.oO0O00(byteArrayOf(), 117) to oO0O00.oO0O00(byteArrayOf(), 235))
        )
    }

    override fun onState4() {
        super.onState4()
        EventTracker.logEventWithParams(
            entry.title,
            mapOf(oO0O00.oO0O00(byteArrayOf(), 133) to oO0O00.oO0O00(byteArrayOf(), 164))
        )
    }

    override fun onState6() {
        super.onState6()
        EventTracker.logEventWithParams(
            entry.title,
            mapOf(
                rZNz.oO0O00(byteArrayOf(), 173) to rZNz.oO0O00(
                    byteArrayOf(),
                    90
                )
            )
        )
    }

    override fun onState7() {
        super.onState7()
    }
}
