package app.ui.pages

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.viewmodel.BaseViewModel
import app.model2.EntryGroup
import app.model2.SessionState
import app.network.interceptor2.RequestFactory
import kotlinx.coroutines.launch

/**
 * The view model of [PageListFragment]: the groups handed over to the page, each followed by its
 * entries while it is open, the size of the chosen entries, and the clean that deletes them.
 */
class ActivityTracker : BaseViewModel() {

    /** The list: each group, followed by its entries while it is open. */
    val items = MutableLiveData<List<Any>>()

    /** Size of the chosen entries. */
    val count = MutableLiveData<Long>()

    private val groups = ArrayList<EntryGroup>()

    fun loadItems(data: MutableList<EntryGroup>?) {
        groups.clear()
        data?.let { groups.addAll(it) }
        publish()
    }

    /** Chooses or leaves a whole group. */
    fun selectEntry(group: EntryGroup) {
        group.toggleChosen()
        publish()
    }

    /** Opens or closes a group. */
    fun openEntry(group: EntryGroup) {
        group.visible = !group.visible
        publish()
    }

    /** Chooses or leaves one entry; its group stays chosen while any of its entries is. */
    fun selectSession(state: SessionState) {
        state.toggleChosen()
        publish()
    }

    /** Deletes the files of the chosen entries and takes those entries (and emptied groups) off the list. */
    fun launchCount(context: Context) {
        val chosen = groups.flatMap { it.entries.orEmpty() }.filter { it.enabled }
        if (chosen.isEmpty()) return
        viewModelScope.launch {
            val manager = RequestFactory.createQueue()
            for (state in chosen) {
                manager.loadWithRetry(state.endpoint.entries.orEmpty(), null, null, 0L)
            }
            groups.forEach { group -> group.entries = group.entries?.filterNot { it in chosen } }
            groups.removeAll { it.entries.isNullOrEmpty() }
            publish()
        }
    }

    private fun publish() {
        val list = ArrayList<Any>()
        for (group in groups) {
            list.add(group)
            if (group.visible) group.entries?.let { list.addAll(it) }
        }
        items.value = list
        count.value = groups.flatMap { it.entries.orEmpty() }.filter { it.enabled }.sumOf { it.endpoint.timestamp }
    }
}
