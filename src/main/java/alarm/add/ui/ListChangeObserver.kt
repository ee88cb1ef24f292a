package alarm.add.ui

import androidx.lifecycle.Observer
import app.ui.tag.ItemTag

class ListChangeObserver(
    private val host: HomeFragment
) : Observer<Any?> {

    override fun onChanged(tags: Any?) {
        val tags = tags as List<ItemTag?>
        val INITIAL_VALUE = HomeFragment.INITIAL_VALUE
        host.getAdapter().setItems(tags)
    }
}
