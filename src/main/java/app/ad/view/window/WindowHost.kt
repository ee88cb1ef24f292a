/*
 * Host contract: close, message filtering, data updates, and an optional activity and parent.
 */
package app.ad.view.window

import android.app.Activity
import android.view.ViewGroup

interface WindowHost {
    fun close()

    fun canHandle(message: Any): Boolean

    val activity: Activity?

    val parent: ViewGroup?

    fun setData(data: Any)
}
