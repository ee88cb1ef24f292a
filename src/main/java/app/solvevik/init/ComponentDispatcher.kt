/*
 * Forwards named lifecycle and state events to the ItemController list that FontScaleSettings
 * returns for a string key, calling one controller method per event on each listener in list
 * order. The list is looked up again on every call, so later registrations are picked up, and a
 * key with no list makes a dispatch do nothing. It also resolves a display label for a key,
 * falling back to any registered page group.
 */
package app.solvevik.init

import android.content.Context
import app.analytics.delegate.FontScaleSettings
import app.analytics.model.EventPayload
import app.analytics.model.ItemController
import app.stream.state.LoadRequest

object ComponentDispatcher {
    /** The form its Kotlin callers use (CacheWriter). */
    fun getInstance(): ComponentDispatcher = this

    /**
     * Renames the Java getter, whose default name getInstance would clash with the function above.
     */
    @get:JvmName("instanceRef")
    val instance: ComponentDispatcher get() = this

    /**
     * A null result turns each dispatch below into a no-op.
     */
    private fun findListeners(key: String): List<ItemController>? =
        FontScaleSettings.getInstance().getListeners(key)

    fun dispatchAttach(key: String, host: Context, request: LoadRequest) {
        findListeners(key)?.forEach { it.openItem(host, request) }
    }

    fun dispatchCreate(key: String) {
        findListeners(key)?.forEach { it.onCreate() }
    }

    fun dispatchStart(key: String, host: Context, request: LoadRequest) {
        findListeners(key)?.forEach { it.refreshItem(host, request) }
    }

    fun dispatchRestart(key: String, host: Context, request: LoadRequest) {
        findListeners(key)?.forEach { it.showItem(host, request) }
    }

    fun dispatchResume(key: String) {
        findListeners(key)?.forEach { it.onResume() }
    }

    fun dispatchWindowChanged(
        key: String,
        value: Int,
        flag: Boolean,
        enabled: Boolean
    ) {
        findListeners(key)?.forEach { it.updateStatus(value, flag, enabled) }
    }

    fun dispatchSaveState(key: String, host: Context, request: EventPayload) {
        findListeners(key)?.forEach { it.removeItem(host, request) }
    }

    fun dispatchStop(key: String, host: Context, request: EventPayload) {
        findListeners(key)?.forEach { it.hideItem(host, request) }
    }

    fun dispatchStateChanged(key: String, status: Int, enabled: Boolean) {
        findListeners(key)?.forEach { it.setFlag(status, enabled) }
    }

    fun dispatchDestroy(key: String) {
        findListeners(key)?.forEach { it.onDestroy() }
    }

    /**
     * Labels "" and "A" under the key give "A"; if neither the key nor any group has a non-empty
     * label, the result is an empty string.
     */
    fun findFirstNonEmptyValue(key: String): String {
        val direct = findListeners(key)?.firstOrNull { it.label.isNotEmpty() }?.label
        // Also covers a missing listener list, where direct is null.
        if (!direct.isNullOrEmpty()) return direct
        // Otherwise take the first non-empty label from any registered group.
        return FontScaleSettings
            .getInstance()
            .pageRegistry
            .values
            .firstNotNullOfOrNull { group ->
                group.firstOrNull { it.label.isNotEmpty() }?.label
            }
            .orEmpty()
    }
}
