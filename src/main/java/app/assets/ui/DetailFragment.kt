/*
 * Shows a scrolling list of text rows, each summarizing one slice of the current configuration
 * session, in some rows next to counters read from the cache. loadItems creates fourteen part
 * objects in a fixed order, and each part's compute reads the session, pulls out its own
 * sub-object and renders it to text. Most rows share the AdConfig extract step through ObjectPart.
 * Rows that read counters or the last sync time suspend on those reads before returning. The
 * fragment keeps its binding and a view lookup cache, and both must follow the view lifecycle.
 */
package app.assets.ui

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ads.config.AdConfig
import ads.config.AdConfig2
import ads.config.AdTabConfig
import ads.config.ClientSettings
import ads.config.PopupMessage
import ads.config.ResultPayload
import app.assets.ConfigSync
import app.cache.CacheManager
import app.cache.keys.CacheKeys
import app.renrimex.RemoteConfig2
import app.renrimex.SettingsStore
import app.ui.binding2.ListItemBinding
import app.util.StringDecoder
import app.util2.StringHelper
import com.q.bdo.StringDecoder2
import kotlinx.coroutines.rx3.await

/**
 * A list fragment whose rows are AsyncItem subclasses defined below; the parent class is expected
 * to display the list that loadItems returns.
 */
class DetailFragment : ItemListFragment() {
    /**
     * Assigned only in createBinding, so getRecyclerView and onActivityCreated must not run before
     * the view has been created, or the lateinit access throws.
     */
    private lateinit var binding: ListItemBinding

    /**
     * Maps view ids to found views so repeated lookups skip findViewById; it is emptied when the
     * view is destroyed.
     */
    private val viewCache23 = mutableMapOf<Int, View>()

    /**
     * Depends on binding being initialized by createBinding.
     */
    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    /**
     * The order of the appendItem calls is the order of rows on screen. The capacity of 16 covers
     * the fourteen rows without regrowth.
     */
    override suspend fun loadItems(): ArrayList<Item> {
        val list = ArrayList<Item>(16)
        appendItem(list, CacheAgePart())
        appendItem(list, ScopePart())
        appendItem(list, LocationPart())
        appendItem(list, ListCountPart())
        appendItem(list, WrappedPart())
        appendItem(list, TitlePart())
        appendItem(list, TagCountPart())
        appendItem(list, CountPart())
        appendItem(list, MetaPart())
        appendItem(list, DetailPart())
        appendItem(list, StatusPart())
        appendItem(list, OwnerPart())
        appendItem(list, DescriptionPart())
        appendItem(list, ExtraPart())
        return list
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after super so the binding already exists when its text is set.
        binding.setText(StringDecoder2.decode(byteArrayOf(), 48))
    }

    /**
     * Inflates without attaching to the container, which is left to the fragment framework; the
     * field is stored so later calls can reach the recycler view.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ListItemBinding.inflate(inflater, container, false)
        return binding
    }

    override fun clearViewCache() { viewCache23.clear() }
    override fun findCachedView(id_: Int): View? {
        // The return inside the getOrPut lambda leaves findCachedView itself, so a missing root
        // view or an unknown id yields null without storing anything, and the lookup is tried
        // again on the next call.
        return viewCache23.getOrPut(id_) { view?.findViewById<View>(id_) ?: return null }
    }
    /**
     * Clearing after super drops references to views of the destroyed hierarchy, so a recreated
     * view is never served stale entries.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Fixes a three-step pipeline for every row: session lookup, extract, render. Subclasses only
     * choose the sub-object type F and how it becomes text.
     */
    internal abstract class AbstractPart<F>(text: CharSequence) : AsyncItem(text) {
        /**
         * Returning null here makes compute show the fallback text for a missing section, and
         * render is then never called.
         */
        abstract fun extract(config: RemoteConfig2): F?

        override suspend fun compute(): CharSequence {
            // With no current session the row shows a fixed decoded text, and neither extract nor
            // render runs.
            val config = SettingsStore.currentSession() ?: return StringDecoder.decode(byteArrayOf(), 51)
            val data = extract(config) ?: return StringDecoder2.decode(byteArrayOf(), 237)
            return render(config, data)
        }

        /**
         * Receives both the whole config and the already non-null extracted data, so a row can
         * combine its section with other config fields.
         */
        abstract suspend fun render(config: RemoteConfig2, data: F): CharSequence
    }

    /**
     * Shared base for the rows that summarize the AdConfig from config.getExtra(); a null extra
     * gives every such row the missing-data fallback.
     */
    internal abstract class ObjectPart(name: CharSequence) : AbstractPart<AdConfig>(name) {
        override fun extract(config: RemoteConfig2): AdConfig? = config.getExtra()
    }

    /**
     * Renders six cache durations from the AdConfig, each tagged with whether it is still running
     * relative to the last sync.
     */
    internal class CacheAgePart : ObjectPart(StringDecoder2.decode(byteArrayOf(), 65)) {
        // Formats a duration in seconds and whether it has not yet elapsed since the last sync time
        private suspend fun describeDuration(seconds: Long, label: String): String {
            // Each call issues its own last-sync-time query and maps the timestamp to text, so
            // render below awaits six queries one after another.
            val single = ConfigSync.lastSyncTime().map { syncTime ->
                var state = StringDecoder2.decode(byteArrayOf(), 59)
                // A zero or negative duration always keeps the default state; only a positive
                // value can switch it.
                if (seconds > 0L) {
                    val now = System.currentTimeMillis()
                    // Elapsed seconds are the absolute difference, so a sync time in the future
                    // also counts as a distance. Example: seconds 300 with a sync 120 s ago gives
                    // 120 < 300, so the state is switched; after 400 s it stays at the default.
                    if (Math.abs(now - syncTime) / 1000L < seconds) {
                        state = StringDecoder2.decode(byteArrayOf(), 218)
                    }
                }
                // -1 is shown as a decoded text instead of the number; any other value, including
                // 0, is printed as digits.
                val limit = if (seconds != -1L) seconds.toString() else StringDecoder2.decode(byteArrayOf(), 152)
                val builder = StringHelper.startWith(label)
                StringHelper.appendLabeled(byteArrayOf(), 29, builder, limit)
                StringHelper.appendLabeledEnd(byteArrayOf(), 42, builder, state)
            }
            // Suspends the coroutine until the Rx single emits the formatted string, and errors
            // from the sync query propagate to the caller.
            return single.await()
        }

        override suspend fun render(config: RemoteConfig2, data: AdConfig): CharSequence {
            val first = describeDuration(data.getFirstCacheDuration(), StringDecoder.decode(byteArrayOf(), 242))
            val second = describeDuration(data.getSecondCacheDuration(), StringDecoder.decode(byteArrayOf(), 178))
            val third = describeDuration(data.getThirdCacheDuration(), StringDecoder2.decode(byteArrayOf(), 230))
            val fourth = describeDuration(data.getFourthCacheDuration(), StringDecoder.decode(byteArrayOf(), 130))
            val fifth = describeDuration(data.getFifthCacheDuration(), StringDecoder.decode(byteArrayOf(), 235))
            val sixth = describeDuration(data.getSixthCacheDuration(), StringDecoder.decode(byteArrayOf(), 217))
            // The first duration starts the builder and the other five are appended in order, so
            // the row lists the durations in getter order.
            val builder = StringHelper.startWith(first)
            StringHelper.appendField(byteArrayOf(), 74, builder, second)
            StringHelper.appendLabeled(byteArrayOf(), 19, builder, third)
            StringHelper.appendLabeled(byteArrayOf(), 253, builder, fourth)
            StringHelper.appendLabeled(byteArrayOf(), 91, builder, fifth)
            return StringHelper.appendFieldEnd(byteArrayOf(-43, -11), 231, builder, sixth)
        }
    }

    /**
     * Takes the header section and shows its toString wrapped in braces.
     */
    internal class WrappedPart : AbstractPart<ClientSettings>(StringDecoder2.decode(byteArrayOf(), 75)) {
        override fun extract(config: RemoteConfig2): ClientSettings? = config.getHeader()
        override suspend fun render(config: RemoteConfig2, data: ClientSettings): CharSequence = "{$data}"
    }

    internal class DetailPart : ObjectPart(StringDecoder.decode(byteArrayOf(), 117)) {
        override suspend fun render(config: RemoteConfig2, data: AdConfig): CharSequence {
            val localDetails = data.getPageCountLimit()
            // Reads a stored display counter, which appears beside the page-count limit from the
            // config, as count(limit).
            val cacheCount = CacheManager.instance.getIntAsync(CacheKeys.detailShowCountKey()).await()
            val c1Text = data.getC1Text()
            val d1Text = data.getD1Text()
            val e1Text = data.getE1Text()
            val b1Text = data.getB1Text()
            val jItems = data.getJItems()?.summarize()
            val builder = StringBuilder()
            builder.append(StringDecoder.decode(byteArrayOf(), 176))
            builder.append(data.getA1Text())
            StringHelper.appendField(byteArrayOf(), 196, builder, c1Text)
            StringHelper.appendField(byteArrayOf(), 18, builder, jItems)
            builder.append(StringDecoder2.decode(byteArrayOf(), 14))
            builder.append(cacheCount)
            // The opening parenthesis is left for the labeled appends that follow; the last append
            // produces the returned text.
            builder.append('(')
            builder.append(localDetails)
            StringHelper.appendLabeled(byteArrayOf(), 168, builder, d1Text)
            StringHelper.appendLabeled(byteArrayOf(), 7, builder, b1Text)
            return StringHelper.appendLabeledEnd(byteArrayOf(), 91, builder, e1Text)
        }
    }

    /**
     * Summarizes the list items, several config texts and two stored counters.
     */
    internal class StatusPart : ObjectPart(StringDecoder2.decode(byteArrayOf(), 123)) {
        override suspend fun render(config: RemoteConfig2, data: AdConfig): CharSequence {
            val fbItems = data.getListItems()?.summarize()
            val h1Text = data.getH1Text()
            // The get counter uses getIntAsync while the put counter uses loadInt with default 0.
            // These are two different cache reads, and the put count is printed before the get
            // count.
            val countGet  = CacheManager.instance.getIntAsync(CacheKeys.statusGetCountKey()).await()
            val countPut  = CacheManager.instance.loadInt(CacheKeys.statusPutCountKey(), 0).await()
            val builder = StringBuilder()
            builder.append(StringDecoder2.decode(byteArrayOf(), 6))
            builder.append(data.getF1Text())
            builder.append(StringDecoder.decode(byteArrayOf(), 174))
            builder.append(data.getG1Text())
            StringHelper.appendField(byteArrayOf(), 233, builder, fbItems)
            StringHelper.appendLabeled(byteArrayOf(), 82, builder, h1Text)
            val countBuilder = builder.append(StringDecoder2.decode(byteArrayOf(), 158)).append(countPut)
                .append(StringDecoder.decode(byteArrayOf(), 113)).append(countGet)
            return StringHelper.endWith(byteArrayOf(), 20, countBuilder)
        }
    }

    /**
     * Summarizes the middle items and a stored show counter.
     */
    internal class OwnerPart : ObjectPart(StringDecoder.decode(byteArrayOf(), 237)) {
        override suspend fun render(config: RemoteConfig2, data: AdConfig): CharSequence {
            val bottomItems = data.getMiddleItems()?.summarize()
            // Suspends until the cache delivers the counter, so the row text waits on storage.
            val jCount  = CacheManager.instance.getIntAsync(CacheKeys.ownerShowCountKey()).await()
            val builder = StringBuilder()
            builder.append(StringDecoder2.decode(byteArrayOf(), 171))
            builder.append(data.getI1Text())
            StringHelper.appendField(byteArrayOf(), 69, builder, bottomItems)
            val countBuilder = builder.append(StringDecoder.decode(byteArrayOf(), 85)).append(jCount)
            return StringHelper.closeWith(byteArrayOf(), 206, countBuilder)
        }
    }

    /**
     * Prints J1 text followed by the native item summary, closed with a brace.
     */
    internal class DescriptionPart : ObjectPart(StringDecoder2.decode(byteArrayOf(), 51)) {
        override suspend fun render(config: RemoteConfig2, data: AdConfig): CharSequence {
            val miscItems = data.getNativeItems()?.summarize()
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 210)).append(data.getJ1Text())
            // The summary may be the null fallback text or an empty string, depending on
            // summarize.
            return StringHelper.appendLabeledClosing(byteArrayOf(), 224, builder, miscItems, '}')
        }
    }

    /**
     * Shows the header item summary followed by the stored header counter and the configured
     * maximum, as count(max).
     */
    internal class CountPart : ObjectPart(StringDecoder.decode(byteArrayOf(), 177)) {
        override suspend fun render(config: RemoteConfig2, data: AdConfig): CharSequence {
            val maxAdCount = data.getMaxAdCount()
            val maxCount = CacheManager.instance.getIntAsync(CacheKeys.headerShowCountKey()).await()
            val headerItems = data.getHeaderItems()?.summarize()
            val builder = StringBuilder()
            StringHelper.appendField(byteArrayOf(), 221, builder, headerItems)
            // Example: a stored count of 3 and a max of 5 append 3(5) after the decoded label.
            return builder.append(StringDecoder2.decode(byteArrayOf(), 79)).append(maxCount)
                .append('(').append(maxAdCount).append(')').toString()
        }
    }

    /**
     * Shows popup texts, the interstitial item summary and the stored use counter, followed by the
     * configured popup count in parentheses.
     */
    internal class MetaPart : ObjectPart(StringDecoder.decode(byteArrayOf(), 227)) {
        override suspend fun render(config: RemoteConfig2, data: AdConfig): CharSequence {
            val popupItems = data.getInterstitialItems()?.summarize()
            val popupUseCount  = CacheManager.instance.getIntAsync(CacheKeys.popupUseCountKey()).await()
            val popupMaxCount = data.getPopupCount()
            val builder = StringBuilder()
            builder.append(StringDecoder.decode(byteArrayOf(), 166))
            builder.append(data.getGText())
            StringHelper.appendLabeled(byteArrayOf(), 229, builder, popupItems)
            // The count and limit follow the same count(limit pattern as the other rows, and
            // closeWith finishes the text.
            val countBuilder = builder.append(StringDecoder.decode(byteArrayOf(), 242)).append(popupUseCount)
                .append('(').append(popupMaxCount)
            return StringHelper.closeWith(byteArrayOf(), 146, countBuilder)
        }
    }

    /**
     * Shows the D1 and E1 texts followed by the K text; no cache reads are involved.
     */
    internal class TitlePart : ObjectPart(StringDecoder.decode(byteArrayOf(), 253)) {
        override suspend fun render(config: RemoteConfig2, data: AdConfig): CharSequence {
            val d1Text = data.getD1Text()
            val e1Text = data.getE1Text()
            val builder = StringBuilder()
            StringHelper.appendField(byteArrayOf(), 196, builder, d1Text)
            StringHelper.appendField(byteArrayOf(), 145, builder, e1Text)
            return builder.append(StringDecoder.decode(byteArrayOf(), 32)).append(data.getKText()).toString()
        }
    }

    /**
     * Counts the popup messages in the session per key. The extracted list is nullable, so render
     * handles null itself.
     */
    internal class TagCountPart : AbstractPart<List<PopupMessage>?>(StringDecoder.decode(byteArrayOf(), 168)) {
        override fun extract(config: RemoteConfig2): List<PopupMessage>? = config.getWinMsg()

        override suspend fun render(config: RemoteConfig2, data: List<PopupMessage>?): CharSequence {
            // Both a null and an empty list give the same fixed text, so no counting happens.
            if (data.isNullOrEmpty()) return StringDecoder2.decode(byteArrayOf(), 13)
            // Tallies occurrences per key. Example: keys a, b, a give a→2 and b→1 with a total
            // size of 3.
            val keyCounts = ArrayMap<String, Int>(4).apply {
                data.forEach { put(it.getKey(), (get(it.getKey()) ?: 0) + 1) }
            }
            val keySummary = buildString {
                // The separator is added only once the builder has content, so it falls between
                // entries only. Entry order follows ArrayMap's internal ordering, not input order.
                keyCounts.entries.forEach { (k, v) ->
                    if (isNotEmpty()) append(StringDecoder.decode(byteArrayOf(), 130))
                    append(k).append(StringDecoder2.decode(byteArrayOf(), 191)).append(v)
                }
            }
            // Shows the total message count followed by the per-key breakdown and a closing brace.
            return StringDecoder.decode(byteArrayOf(), 255) + data.size +
                StringDecoder.decode(byteArrayOf(), 62) + keySummary + "}"
        }
    }

    /**
     * Shows how many items the detail payload holds.
     */
    internal class ListCountPart : AbstractPart<ResultPayload>(StringDecoder2.decode(byteArrayOf(), 7)) {
        override fun extract(config: RemoteConfig2): ResultPayload? = config.getDetail()
        override suspend fun render(config: RemoteConfig2, data: ResultPayload): CharSequence {
            // A null item list counts as 0, so a payload that is present always prints a number.
            val count = data.getItems()?.size ?: 0
            return StringDecoder2.decode(byteArrayOf(), 20) + count
        }
    }

    /**
     * Lists the types of four tabs in order.
     */
    internal class LocationPart : AbstractPart<AdTabConfig>(StringDecoder2.decode(byteArrayOf(), 138)) {
        override fun extract(config: RemoteConfig2): AdTabConfig? = config.getCfg()
        override suspend fun render(config: RemoteConfig2, data: AdTabConfig): CharSequence {
            // A missing tab appends null through StringBuilder.append, so the row still shows four
            // slots.
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 55)).append(data.getFirstTab()?.getType())
                .append(StringDecoder.decode(byteArrayOf(), 70)).append(data.getSecondTab()?.getType())
                .append(StringDecoder.decode(byteArrayOf(), 129)).append(data.getThirdTab()?.getType())
                .append(StringDecoder.decode(byteArrayOf(), 240))
            // The fourth tab's type goes through appendClosing with a brace.
            return StringHelper.appendClosing(builder, data.getFourthTab()?.getType(), '}')
        }
    }

    /**
     * Prints the message config's toString, then its news-ad flag, closed with a bracket.
     */
    internal class ScopePart : AbstractPart<AdConfig2>(StringDecoder2.decode(byteArrayOf(), 45)) {
        override fun extract(config: RemoteConfig2): AdConfig2? = config.getMsgConfig()
        override suspend fun render(config: RemoteConfig2, data: AdConfig2): CharSequence {
            return "$data${StringDecoder2.decode(byteArrayOf(), 168)}${data.isUseNewsAd()}]"
        }
    }

    /**
     * Uses the control object from the whole config rather than the AdConfig data, which only
     * decides whether the row renders.
     */
    internal class ExtraPart : ObjectPart(StringDecoder2.decode(byteArrayOf(), 226)) {
        override suspend fun render(config: RemoteConfig2, data: AdConfig): CharSequence {
            val wk = config.getWkControl()
            // Joins package names with the default ", " separator; a missing control or list
            // leaves this null.
            val list = wk?.getWkPakList()?.joinToString { it }
            val builder = StringBuilder()
                .append(StringDecoder2.decode(byteArrayOf(), 24)).append(wk?.getWkInterval())
            // A null control also makes the interval append as null.
            return StringHelper.appendPrefixedClosing(byteArrayOf(), 68, builder, list, ']')
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): DetailFragment {
            val args = Bundle()
            val followers = DetailFragment()
            followers.arguments = args
            return followers
        }

        @JvmStatic
        private fun List<AdConfig.AdItem>?.summarize(): String {
            // A null list gets a decoded placeholder, so it reads differently from an empty one.
            if (this == null) return StringDecoder2.decode(byteArrayOf(), 107)
            // An empty list contributes nothing to the row.
            if (isEmpty()) return ""
            // Items are joined by their toString with the default ", " separator.
            return joinToString { it.toString() }
        }
    }

}
