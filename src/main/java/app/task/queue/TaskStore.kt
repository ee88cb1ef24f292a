/*
 * Keeps a list of RecycledItems in LiveData. Each edit copies items.value (an empty list when it
 * is null), changes the copy and posts it, so observers get a new list every time.
 */
package app.task.queue

import androidx.lifecycle.MutableLiveData
import app.cache.sync.Factory
import app.recycle.model.RecycledItem
import com.q.bdo.StringDecoder

class TaskStore {
    val items = MutableLiveData<List<RecycledItem>>()

    /**
     * With remove set, every target is dropped; otherwise only targets not already present are
     * appended. For example, [a,b] with [b,c] gives [a,b,c], or [a] when removing.
     */
    fun updateItems(targets: List<RecycledItem>, remove: Boolean) {
        val totalItems = arrayListOf<RecycledItem>()
        items.value?.let { totalItems.addAll(it) }

        if (remove) totalItems.removeAll(targets)
        else targets.forEach { list -> if (!totalItems.contains(list)) totalItems.add(list) }

        items.postValue(totalItems)
    }

    fun removeItem(item: RecycledItem) {
        val liveItems = arrayListOf<RecycledItem>()
        items.value?.let { liveItems.addAll(it) }
        if (liveItems.contains(item)) liveItems.remove(item)
        items.postValue(liveItems)
    }

    fun toggleItem(item: RecycledItem) {
        val liveItems = arrayListOf<RecycledItem>()
        items.value?.let { liveItems.addAll(it) }

        if (!liveItems.contains(item)) liveItems.add(item)
        else liveItems.remove(item)

        items.postValue(liveItems)
    }

    /**
     * The shared TaskQueue runs the new step at once on the calling thread when it is empty and
     * idle.
     */
    fun enqueueRefresh() {
        TaskQueue.getInstance().enqueue(Factory().create())
    }

    fun clearItems() {
        items.postValue(arrayListOf())
    }

    companion object {
        @JvmField
        val storeTag = StringDecoder.decode(byteArrayOf(), 27)
        val instance: TaskStore by lazy(LazyThreadSafetyMode.NONE) { TaskStore() }
    }
}
