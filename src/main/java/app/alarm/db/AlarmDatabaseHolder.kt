package app.alarm.db

import app.alarm.dao.AlarmClockDao
import app.binding.app.AppHolder
import com.app.database.AlarmDatabase

/**
 * Lazily-initialized holder for the [AlarmClockDao].
 *
 * The DAO is obtained from the [AlarmDatabase] singleton, built with the context
 * returned by AppHolder.application.
 */
object AlarmDatabaseHolder {

    private val daoLazy = lazy {
        AlarmDatabase.init(AppHolder.application).alarmDao
    }

    @JvmStatic
    val alarmDao: AlarmClockDao
        get() = daoLazy.value

    @JvmField
    val holderInstance = this

    @JvmField
    val instance = this

    val allAlarms get() = alarmDao.getAll()
}
