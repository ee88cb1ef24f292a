package app.ui.copywriting

import android.view.View
import app.adapter.base.quick.core.BaseItemAdapter
import app.adapter.base.quick.core.listener.ItemChildClickListener
import app.data.action.MenuAction
import app.cache.timed.TimedCache
import app.events.UiHelper
import app.support.text.codec.core.StringDecoder

class FragmentItemClickListener(
    val fragment: CopywritingFragment,
) : ItemChildClickListener {
    override fun onItemClick(
        adapter: BaseItemAdapter,
        view: View,
        position: Int,
    ) {
        val menuAction = adapter.data[position] as MenuAction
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
        UiHelper.putPreference(
            fragment.requireActivity(),
            StringDecoder.decode(
                byteArrayOf(),
                68,
            ),
        )
    }
}
