/*
 * Fetches tips for a page index and query from the database off the main thread, then publishes
 * them to the view model as SelectableTip wrappers.
 */
package app.snippet.loader

import app.data.db.DatabaseHolder
import app.data.model.SelectableTip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadSnippetsJob(
    private val store: PageListViewModel,
    private val pageIndex: Int,
    private val query: String
) {

    suspend fun load() {
        val tipList = withContext(Dispatchers.Default) {
            DatabaseHolder.databaseLazy.value.findByTitleAndType(pageIndex, query)
        }
        // Text of 55 or more characters sets the first flag, so 60 characters gives true and 40
        // gives false.
        store.items.value = tipList.map { SelectableTip(it.text.length >= 55, it) }
    }

}
