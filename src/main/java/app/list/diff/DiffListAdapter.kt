package app.list.diff

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import com.drakeet.multitype.MutableTypes as DefaultItemBinder
import com.drakeet.multitype.MultiTypeAdapter as ItemAdapter
import com.drakeet.multitype.Types as ItemBinder

/**
 * 列表适配器，这里加入RecyclerView的差分支持。
 */
class DiffListAdapter(
    itemLayoutId: Int = 0,
    binder: ItemBinder = DefaultItemBinder(itemLayoutId),
    callback: DiffUtil.ItemCallback<Any> = EqualityItemCallback()
) : ItemAdapter(emptyList(), itemLayoutId, binder) {

    private val listListener = AsyncListDiffer.ListListener<Any> { old, new -> onCurrentListChanged(old, new) }

    var differ: AsyncListDiffer<Any>? = null

    /**
     * The list currently held by the differ.
     */
    val currentList: MutableList<Any>
        get() = differ!!.currentList

    /**
     * This method will be invoked when a new list has been submitted and the [currentList] has been
     * changed.
     *
     * @param previousList The previous [currentList] that is being replaced.
     * @param currentList The new, current list.
     */
    fun onCurrentListChanged(previousList: List<Any>, currentList: List<Any>) {}

    fun getItem(position: Int): Any? = differ!!.currentList[position]

    override fun getItemCount(): Int = differ!!.currentList.size

    // The differ may not exist yet while the base class is being constructed.
    override var items: List<Any>
        get() = differ?.currentList ?: emptyList()
        set(items) {
            submitList(items)
        }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    /**
     * Submits a new list to the differ.
     */
    fun submitList(recitems: List<Any>?) {
        differ!!.submitList(recitems)
    }

    fun submitList(recitems: List<Any>?, runnable: Runnable?) {
        differ!!.submitList(recitems, runnable)
    }

    init {
        differ = AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(callback).build())
        differ!!.addListListener(listListener)
        submitList(items)
    }
}
