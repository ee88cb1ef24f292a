/*
 * Deletes one alarm from the database on Dispatchers.Default, as the coroutine block that
 * deleteAlarm hands to viewModelScope.launch.
 */
package app.schedule.viewmodel

import app.alarm.AlarmClock
import app.alarm.db.AlarmDatabaseHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncCoroutine(
    private val repository: AlarmClock
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Default) {
            AlarmDatabaseHolder.alarmDao.delete(repository)
        }
    }
}
