/*
 * Handles a click on a copywriting menu row. It reads the clicked MenuAction, stores its title in
 * the shared TimedCache under a decoded key, and then saves a decoded preference through the
 * fragment's activity.
 */
package app.ui.copywriting

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter as BaseItemAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemChildClickListener
import app.data.action.MenuAction
import app.cache.timed.TimedCache
import app.events.putPreference
import app.support.text.codec.core.StringDecoder

class FragmentItemClickListener(
    val fragment: CopywritingFragment,
) : ItemChildClickListener {
    override fun onItemClick(
        adapter: BaseItemAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // Every adapter item is assumed to be a MenuAction. Any other type throws
        // ClassCastException.
        val menuAction = adapter.data[position] as MenuAction
        // The shared cache is created on the first click that finds it missing.
        if (TimedCache.instance == null) {
            TimedCache.instance = TimedCache()
        }
        val timedCache = TimedCache.instance!!
        val text = menuAction.title
        val key = StringDecoder.decode(
            byteArrayOf(),
            239,
        )
        timedCache.put(key, text)
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        putPreference(
            fragment.requireActivity(),
            StringDecoder.decode(
                byteArrayOf(),
                68,
            ),
        )
    }
}
