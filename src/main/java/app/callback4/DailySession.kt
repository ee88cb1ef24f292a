package app.callback4

import app.util3.KvStore

/**
 * The charging page's switch (written from its call): the exit dialog's confirm sets it off.
 */
object DailySession {
    private const val KEY = "daily_session"

    fun setLastSyncTime(enabled: Boolean) = KvStore.putBoolean(KEY, enabled)
}
