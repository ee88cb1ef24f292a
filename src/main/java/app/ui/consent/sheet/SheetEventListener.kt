/*
 * Watches state changes for one tab and, for three of them, logs an EventTracker event named by
 * the tab's title with one decoded key-value parameter. Each override calls super first, so the
 * base StateObserver handling still runs.
 */
package app.ui.consent.sheet

import app.device.icon.EventTracker
import app.stream.state.StateObserver
import app.text.decoder.StringDecoder
import app.ui.tabs.TabEntry
import com.q.bdo.StringDecoder2

class SheetEventListener(private val entry: TabEntry) : StateObserver() {

        override fun onState3() {
            super.onState3()
            // entry.title is read when the state fires, so the event carries the title the entry
            // holds at that moment.
            EventTracker.logEventWithParams(
                entry.title,
                mapOf(StringDecoder.xorDecode(byteArrayOf(), 99) to StringDecoder.xorDecode(byteArrayOf(), 109))
            )
        }

        override fun onState4() {
            super.onState4()
            EventTracker.logEventWithParams(
                entry.title,
                mapOf(StringDecoder.xorDecode(byteArrayOf(), 206) to StringDecoder.xorDecode(byteArrayOf(), 81))
            )
        }

        override fun onState6() {
            super.onState6()
            EventTracker.logEventWithParams(
                entry.title,
                mapOf(StringDecoder.xorDecode(byteArrayOf(), 231) to StringDecoder2.decodeBytes(byteArrayOf(), 211))
            )
        }

        /**
         * Only defers to the base class and logs no event, unlike the other three states.
         */
        override fun onState7() {
            super.onState7()
        }
    }
