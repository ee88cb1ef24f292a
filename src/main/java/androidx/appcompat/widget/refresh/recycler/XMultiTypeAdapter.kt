package androidx.appcompat.widget.refresh.recycler

import android.annotation.SuppressLint
import com.drakeet.multitype.MultiTypeAdapter

/**
 * The list adapter of the refresh pages (written from the search list's calls): MultiType's adapter
 * whose list is replaced on a refresh ([setList]) and grows by a page ([addList]).
 */
class XMultiTypeAdapter : MultiTypeAdapter() {

    val realList: List<Any> get() = items

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<Any>) {
        items = list.toList()
        notifyDataSetChanged()
    }

    fun addList(list: List<Any>) {
        val start = items.size
        items = items + list
        notifyItemRangeInserted(start, list.size)
    }
}
