/*
 * Writes an alarm through the alarm DAO on the Default dispatcher, suspending the caller until the
 * insert returns.
 */
package app.schedule.viewmodel

import app.alarm.AlarmClock
import app.alarm.db.AlarmDatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun refreshSchedule(item: AlarmClock) {
    withContext(Dispatchers.Default) {
        //保存到数据库
        val alarmDao = AlarmDatabaseHolder.alarmDao
        alarmDao.insert(item)
    }
}
