package app.alarm.db

import app.alarm.dao.AlarmClockDao
import app.binding.app.FragmentLoader
import com.app.database.AlarmDatabase

/**
 * Lazily-initialized holder for the [AlarmClockDao].
 *
 * The DAO is obtained from the [AlarmDatabase] singleton, built with the context
 * returned by FragmentLoader.getApplication().
 */
object AlarmDatabaseHolder {

    private val daoLazy = lazy {
        AlarmDatabase.init(FragmentLoader.getApplication()).alarmDao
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
