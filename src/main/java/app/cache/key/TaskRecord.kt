/*
 * Implements LoadedItem as an inert record in which begin, complete and fail do nothing. Only
 * started can change, so the reported state and expiry stay fixed. timeoutTokenValue is stored but
 * never read here.
 */
package app.cache.key

import app.http.params.item.LoadedItem
import sdk.ad.base.Task
import sdk.ad.base.listener.AdInstance

/**
 * 状态固定为失败、永不过期的任务记录。
 */
class TaskRecord(
    override val stateOwner: AdInstance,
    override val owner: Task,
    override val id: String,
    val timeoutTokenValue: Int
    ): LoadedItem {
    override var started: Boolean = false

    override val state: LoadedItem.State
        get() {
            return LoadedItem.State.FAILED
        }

    override val kind: LoadedItem.Kind
        get() {
            return LoadedItem.Kind.PLAIN
        }

    override fun begin() {
    }

    override fun complete() {
    }

    override fun describe(): String {
        // Delegates to the LoadedItem default text.
        return super.describe()
    }

    override val isExpired: Boolean
        get() {
            return false
        }

    override fun fail(message: String) {

    }


}
