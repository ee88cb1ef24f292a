/*
 * Shows a settings list of three asynchronously loaded text items, plus a switch bound to the
 * opt-out preference in ActivityPrefs. createBinding inflates the layout and wires the switch.
 * getRecyclerView reads that same binding, so it only works after createBinding has run. Each item
 * reads the current session from SettingsStore. When there is no session, it shows fallback text
 * instead of calling its own compute step.
 */
package app.assets.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ads.config.AdConfig
import app.activity.prefs.ActivityPrefs
import app.core.runtime.AppRuntime
import app.renrimex.RemoteConfig2
import app.renrimex.SettingsStore
import app.support.text.TextDecoder
import app.timesync.clock.ServerClock
import app.ui.binding2.PanelBaseBinding
import com.q.bdo.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date

class SettingsListFragment : ItemListFragment() {
    lateinit var binding: PanelBaseBinding

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override suspend fun loadItems(): ArrayList<Item> {
        // Three items are appended; the list grows past its initial capacity of two.
        val items = ArrayList<Item>(2)
        appendItem(items, StatusItem())
        appendItem(items, InfoItem())
        appendItem(items, DateItem())
        return items
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding? {
        binding = PanelBaseBinding.inflate(inflater, container, false)
        initOptOutSwitch()
        return binding
    }

    fun initOptOutSwitch() {
        // The saved state is applied before the listener is attached, so setting the initial value
        // does not write back to ActivityPrefs.
        binding.optOutSwitch.isChecked = ActivityPrefs.isOptOut()
        binding.optOutSwitch.setOnCheckedChangeListener { _, b ->
            ActivityPrefs.setOptOut(b)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): SettingsListFragment {
            // The fragment takes no arguments; the bundle is empty.
            val args = Bundle()
            val fragment = SettingsListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    abstract class ValueItem<F>(title: CharSequence) : AsyncItem(title) {
        override suspend fun fetchText(): CharSequence {
            // A missing session short-circuits before getValue, so subclasses can assume a
            // non-null session in compute.
            val session = SettingsStore.currentSession
                ?: return StringDecoder.decode(byteArrayOf(), 162)
            // A null value also short-circuits with its own fallback text, so compute only ever
            // sees a present value.
            val value = getValue(session) ?: return TextDecoder.decode(byteArrayOf(), 184)
            return compute(session, value)
        }
        abstract fun getValue(session: RemoteConfig2): F
        abstract suspend fun compute(session: RemoteConfig2, value: F): CharSequence
    }

    abstract class ObjectValueItem(title: CharSequence) :
            ValueItem<AdConfig>(title) {
        override fun getValue(session: RemoteConfig2): AdConfig {
            // Every concrete item takes its value from the session's extra field.
            return session.extra
        }
    }

    class InfoItem : ObjectValueItem(
        StringDecoder.decode(byteArrayOf(), 12)
    ) {
        override suspend fun compute(session: RemoteConfig2, value: AdConfig): CharSequence {
            return value.a3Text + ""
        }
    }

    class StatusItem : ObjectValueItem(
        StringDecoder.decode(byteArrayOf(), 219)
    ) {
        override suspend fun compute(session: RemoteConfig2, value: AdConfig): CharSequence {
            // Ignores both session and value and reports the runtime readiness as the text true or
            // false.
            return AppRuntime.isReady().toString()
        }
    }

    class DateItem : ObjectValueItem(
        StringDecoder.decode(byteArrayOf(), 23)
    ) {
        /**
         * Builds a new formatter on each call, using the default locale, and formats a millisecond
         * timestamp.
         */
        fun formatDate(timestamp: Long): String = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 84)).format(
            Date(timestamp)
        )

        override suspend fun compute(
            session: RemoteConfig2,
            value: AdConfig
        ): CharSequence {
            // Shows the toString form of the server clock's fetched entry; the AdConfig value is
            // not used.
            return ServerClock.getInstance().getFetchedEntry().toString()
        }
    }
}
