/*
 * Implements the item-repository interface as a process-wide singleton that forwards each call to
 * a delegate. The delegate comes from getOrCompute(), inherited from LazyValue, whose compute()
 * here builds a PageProvider. Two calls, createDetailFragment and loadItems, write a MessageLogger
 * entry before forwarding. No other call adds any behaviour of its own.
 */
package app.analytics.delegate

import androidx.fragment.app.Fragment
import app.analytics.model.EventPayload
import app.analytics.model.TextPair as Item
import app.analytics.delegate.ItemRepository as AnalyticsDelegate
import app.cache.lazy.LazyValue
import app.core.text.codec.impl.TextDecoder
import app.databinding.generated2.PageProvider
import app.download.model.Callback
import app.download.model.Resource
import app.log4.MessageLogger
import app.session.SessionTokenStore
import com.q.bdo.StringDecoder

/**
 * Singleton that forwards every call to the [AnalyticsDelegate] supplied by
 * [compute]; some calls are logged first.
 */
class FontScaleFragmentHolder private constructor() : LazyValue<AnalyticsDelegate>(), AnalyticsDelegate {

    companion object {
        /**
         * SYNCHRONIZED mode makes concurrent first reads share one holder, and the private
         * constructor leaves this lazy as the only way to create one.
         */
        private val instanceLazy = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { FontScaleFragmentHolder() }

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 72)

        @JvmStatic
        val instance: FontScaleFragmentHolder get() = instanceLazy.value
    }

    /**
     * Every forwarding method below reaches the delegate only through getOrCompute(), so this is
     * where the PageProvider gets built.
     */
    override fun compute(): AnalyticsDelegate =
        PageProvider()

    override fun isEnabled(): Boolean =
        getOrCompute().isEnabled()

    override fun isCustomWidgetAvailable(): Boolean =
        getOrCompute().isCustomWidgetAvailable()

    override fun isLegacyWidgetEnabled(): Boolean =
        getOrCompute().isLegacyWidgetEnabled()

    override fun createFragment(code: Int, param: String): Fragment =
        getOrCompute().createFragment(code, param)

    override fun createDetailFragment(name: String, param: String): Fragment {
        // The log entry is written before the delegate is called, so it appears even if the
        // delegate throws.
        MessageLogger.log(
            SessionTokenStore.instance,
            TextDecoder.decode(byteArrayOf(), 88),
            StringDecoder.decode(byteArrayOf(), 34)
        )
        return getOrCompute().createDetailFragment(name, param)
    }

    override fun checkPermission(callback: Callback<Boolean?>) {
        getOrCompute().checkPermission(callback)
    }

    override fun loadCategory(level: Int, callback: Callback<Resource<List<Item>?>?>) {
        getOrCompute().loadCategory(level, callback)
    }

    override fun loadItems(callback: Callback<Resource<List<EventPayload>?>?>) {
        // Only this loading call logs; loadItemsPage and loadItemsForTab forward with no log
        // entry.
        MessageLogger.log(
            SessionTokenStore.instance,
            StringDecoder.decode(byteArrayOf(), 205),
            StringDecoder.decode(byteArrayOf(), 14)
        )
        getOrCompute().loadItems(callback)
    }

    override fun loadItemsPage(page: Int, callback: Callback<Resource<List<EventPayload>?>?>) {
        getOrCompute().loadItemsPage(page, callback)
    }

    override fun loadItemsForTab(tabParam: Item, page: Int, callback: Callback<Resource<List<EventPayload>?>?>) {
        getOrCompute().loadItemsForTab(tabParam, page, callback)
    }
}
