/*
 * Forwards inserts, reads and deletions of recycled items to the DAO. The three LiveData
 * properties are queried once, when the repository is constructed.
 */
package app.items.viewmodel

import androidx.lifecycle.LiveData
import app.core.text.codec.strings.StringDecoder
import app.recycled.dao.RecycledDao
import app.recycle.model.RecycledItem
import com.q.bdo.StringDecoder2

/**
 * Repository wrapping [RecycledDao].
 */
class ListRepository(private val dao: RecycledDao) {

    fun getAllItems(): List<RecycledItem> = dao.getAll()

    /**
     * Inserts the item and returns true only when the DAO's insert result is greater than zero.
     */
    fun hasItem(item: RecycledItem): Boolean = dao.insert(item) > 0

    fun removeItem(item: RecycledItem) {
        dao.deleteById(item.recordId)
    }

    /**
     * onItemDeleted and dispatch both delegate to removeItem, so each deletes by recordId.
     */
    fun onItemDeleted(item: RecycledItem) = removeItem(item)

    fun dispatch(item: RecycledItem) = removeItem(item)

    /**
     * Marked suspend, so it must be called from a coroutine.
     */
    suspend fun clearAll() {
        dao.deleteAll()
    }

    fun removeByKey(key: String) {
        // The returned LiveData is discarded.
        dao.findByMimeType(key)
    }

    val activeItems: LiveData<List<RecycledItem>> = dao.observeAll()
    val favoriteItems: LiveData<List<RecycledItem>> = dao.findByMimeType(StringDecoder.decode(byteArrayOf(), 29))
    val recentItemsList: LiveData<List<RecycledItem>> = dao.findByMimeType(StringDecoder2.decode(byteArrayOf(), 3))
}
