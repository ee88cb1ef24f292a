/*
 * Subclass that forwards four values to SyncState, leaving retryCount and versionCode at zero.
 */
package app.model2

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class TimedParcelState(count: Int, updatedAt: Long = 0, loading: Boolean = false, autoCheck: Boolean = false) : SyncState(count, updatedAt, loading, autoCheck)
