/*
 * Shows a dialog with a vertical list of items that a subclass loads through loadItems on the
 * fragment's scope. Once loaded, the items are wrapped in ItemAdapter and bound to the subclass's
 * RecyclerView, and each item's execute runs in its own coroutine. When an item finishes,
 * notifyChanged passes it to the fragment's changeListener, which refreshes the row at the item's
 * stored position. Items must be added through appendItem so that their position and listener are
 * set.
 */
package app.assets.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.framework.AppContextHolder
import app.base.framework.DimensionCache
import app.util3.DensityConverter as DisplayUtils
import app.list.diff.BaseListAdapter
import app.list.diff.BindingViewHolder
import app.text.decode.StringDecoder
import app.ui.binding2.AdRequest
import app.ui.dialog.BaseDialogFragment2
import app.ui.drawable.PaddedColorDrawable
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class ItemListFragment : BaseDialogFragment2() {

    /**
     * Assigned only inside the coroutine in onActivityCreated, so any access before loading
     * finishes throws; item callbacks come after it is set, because execute is launched after
     * assignment.
     */
    lateinit var adapter: BaseListAdapter<ItemViewHolder, Item>
    private val changeListener = Consumer<Item> {
        it ?: return@Consumer
        adapter.notifyItemChanged(it.position)
    }

    abstract fun getRecyclerView(): RecyclerView

    abstract suspend fun loadItems(): ArrayList<Item>

    /**
     * For example, a 2000 px screen height gives 1700.
     */
    override val dialogHeight: Int get() = (DimensionCache.screenHeight * 0.85f).toInt()

    /**
     * Subtracts 48 dp converted to pixels, or 48 raw pixels when detached. For example, 1080 px at
     * density 3 gives 1080 − 144 = 936.
     */
    override fun getDialogWidth(): Int = DimensionCache.screenWidth - (context?.let { DisplayUtils.dpToPx(it, 48f) } ?: 48)

    fun addItem(item: Item, items: MutableList<Item>) = appendItem(items, item)

    /**
     * The position is the index the item will occupy, so a list of 2 gives position 2, which
     * matches the adapter row as long as items are only appended.
     */
    fun appendItem(items: MutableList<Item>, item: Item) {
        item.position = items.size
        item.changeListener = changeListener
        items += item
    }

    /**
     * Only non-null lookups are stored, so a missing id is searched again on each call.
     */
    override fun findCachedView(id: Int): View? =
        viewCache[id] ?: (view?.findViewById<View>(id)?.let {
            viewCache[id] = it
            it
        })

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        scope.launch {
            val items = loadItems()
            adapter = ItemAdapter(requireContext(), items)
            val recyclerView = getRecyclerView()
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), RecyclerView.VERTICAL).apply {
                setDrawable(PaddedColorDrawable(RecyclerView.VERTICAL).apply { setColor2(0xffe9e9e9.toInt()) })
            })
            // Each item loads on the fragment's own scope, independently of this coroutine.
            items.forEach { item ->
                scope.launch { item.execute() }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping cached views here stops a recreated view hierarchy from receiving stale
        // references.
        clearViewCache()
    }

    class ItemAdapter(context: Context, data: List<Item>) : BaseListAdapter<ItemViewHolder, Item>(context, data) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ItemViewHolder(AdRequest.inflate(inflater, parent, false))

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.bind(getItem(position) ?: return, position)
        }
    }

    class ItemViewHolder(binding: AdRequest) : BindingViewHolder<Item, AdRequest>(binding), View.OnClickListener {

        override fun bind(item: Item, position: Int) {
            binding.item = item
            binding.root.setOnClickListener(this)
            binding.executePendingBindings()
        }

        override fun onClick(v: View?) {
            // NO_POSITION means the holder is no longer tied to a row, for example during removal,
            // so the click is ignored.
            val position = adapterPosition
            if (position == RecyclerView.NO_POSITION) return

            binding.item?.onItemClick(v?.context, position)
        }
    }

    abstract class Item(var title: CharSequence) {
        var summary: CharSequence = ""

        /**
         * Stays NO_POSITION until appendItem sets it, and a prefix built before then would show 0.
         */
        var position: Int = RecyclerView.NO_POSITION

        open fun onItemClick(context: Context?, position: Int) {}

        val context: Context get() = AppContextHolder.getApplication()
        var changeListener: Consumer<Item>? = null

        var prefix: String = ""

        // Built from the position and title on first use, then cached.
        val buildPrefix: String
            get() {
                if (prefix.isEmpty()) {
                    // Recomputed on every read while prefix is empty, so a title that makes it
                    // non-empty is cached for good.
                    prefix = "${position + 1}${StringDecoder.decode(byteArrayOf(), 61)}$title:"
                }
                return prefix
            }

        abstract suspend fun execute()

        fun notifyChanged() {
            changeListener?.accept(this)
        }
    }

    abstract class AsyncItem(title: CharSequence) : Item(title) {

        override suspend fun execute() {
            // fetchText runs on the IO dispatcher, while summary is assigned back on the caller's
            // dispatcher.
            summary = withContext(Dispatchers.IO) {
                fetchText()
            }
            // Notifying after the assignment lets the rebound row show the new summary.
            notifyChanged()
        }

        abstract suspend fun fetchText(): CharSequence
    }
}
