package app.cleanup.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download.model.FileBatch
import app.download.model.LayerItem
import app.download.model.TripleConsumer
import app.model2.EntryGroup
import app.model2.SessionState
import app.network.interceptor2.RequestFactory
import kotlinx.coroutines.launch

/**
 * The junk clean's scan and clean (ChecklistFragment and the pages after it). The scan walks the
 * junk sources (app caches, leftovers of removed apps, APK files) and lists one group per source,
 * each with its apps, all chosen; the clean deletes the chosen apps' files.
 */
class SyncViewModel : ViewModel() {

    /** Scan progress, 0 to 100. */
    val progressLiveData = MutableLiveData<Int>()

    /** Size of what is chosen; after the clean, of what was deleted. */
    val totalLiveData = MutableLiveData<Long>()

    /** Size found so far. */
    val timeLiveData = MutableLiveData<Long>()

    /** The app being scanned or cleaned. */
    val messageLiveData = MutableLiveData<String>()

    /** The list: each group, followed by its apps while it is open. */
    val resultsLiveData = MutableLiveData<List<Any>>()

    private val manager = RequestFactory.createQueue()
    private val groups = ArrayList<EntryGroup>()
    private var cleaned = 0L
    private var title = ""

    val selectedList: List<EntryGroup> get() = groups

    /** The chosen apps, made by [buildGroups]. */
    var groupList: List<SessionState> = emptyList()
        private set

    fun setTitle(value: String) {
        title = value
    }

    /** The size deleted by the clean. */
    fun getElapsed(): Long = cleaned

    fun scannedSize(): Long = groups.sumOf { it.timestamp }

    fun startLoading() {
        groups.clear()
        var found = 0L
        var done = 0
        viewModelScope.launch {
            manager.processItems(TripleConsumer<Int, LayerItem, FileBatch> { _, item, _ ->
                found += item.timestamp
                timeLiveData.postValue(found)
                messageLiveData.postValue(item.label)
            }) { batch ->
                val entries = ArrayList<SessionState>()
                val group = EntryGroup(batch.header?.name ?: "", batch.offset, true, false, entries)
                batch.items?.forEach { entries.add(SessionState(true, it, group)) }
                done++
                viewModelScope.launch {
                    if (entries.isNotEmpty()) groups.add(group)
                    publish()
                    progressLiveData.value = done * 100 / manager.sourceCount
                }
            }
        }
    }

    /** Chooses or leaves a whole group. */
    fun toggleGroupSelected(group: EntryGroup) {
        group.toggleChosen()
        publish()
    }

    /** Opens or closes a group. */
    fun toggleGroup(group: EntryGroup) {
        group.visible = !group.visible
        publish()
    }

    /** Chooses or leaves one app; its group stays chosen while any of its apps is. */
    fun toggleItem(state: SessionState) {
        state.toggleChosen()
        publish()
    }

    fun buildGroups(source: List<EntryGroup>) {
        groupList = source.flatMap { group -> group.entries.orEmpty().filter { it.enabled } }
    }

    /**
     * Deletes the chosen apps' files, one app after another; [callback] gets how many apps are left,
     * the result code (0 when every file of the app went) and the app.
     */
    fun loadGroups(callback: (Int?, Int, LayerItem?) -> Unit) {
        val chosen = groupList
        if (chosen.isEmpty()) {
            callback(0, 0, null)
            return
        }
        cleaned = 0L
        viewModelScope.launch {
            var left = chosen.size
            for (state in chosen) {
                val item = state.endpoint
                var failed = false
                manager.loadWithRetry(item.entries.orEmpty(), { code, _ -> if (code != 0) failed = true }, null, 0L)
                if (!failed) cleaned += item.timestamp
                left--
                messageLiveData.value = item.label
                totalLiveData.value = cleaned
                callback(left, if (failed) 1 else 0, item)
            }
        }
    }

    private fun publish() {
        val list = ArrayList<Any>()
        for (group in groups) {
            list.add(group)
            if (group.visible) group.entries?.let { list.addAll(it) }
        }
        resultsLiveData.value = list
        totalLiveData.value = groups.flatMap { it.entries.orEmpty() }.filter { it.enabled }.sumOf { it.endpoint.timestamp }
    }
}
