/*
 * Builds a SyncState from view settings, fixing two superclass arguments to 0 and false.
 */
package app.model2

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class ViewConfig(
    versionCode: Int,
    updatedAt: Long = 0L,
    autoCheck: Boolean = false,
    retryAllowed: Boolean = false,
    retryCount: Int = 0
) : SyncState(0, updatedAt, false, autoCheck, retryCount, versionCode) {
    init {
        // Assigned after the SyncState constructor runs, since retryAllowed is not among the
        // forwarded arguments.
        this.retryAllowed = retryAllowed
    }
}
