/*
 * Supplies the TipDao. On first need it builds the Room TipDatabase and stores it in
 * TipDatabase.instance, so later calls reuse that database.
 */
package app.data.db

import androidx.room.Room
import app.binding.app.FragmentLoader
import app.binding.dao.TipDao
import app.binding.raw.RawStreamSupplier
import com.app.database.TipDatabase
import com.strings.codec.StringDecoder2

object TipDaoProvider : () -> TipDao {
    override fun invoke(): TipDao {
        val context = FragmentLoader.getApplication()
        var database = TipDatabase.instance
        if (database == null) {
            // The database is seeded from RawStreamSupplier's stream and allows queries on the
            // main thread. It drops and recreates its tables when no migration fits.
            database = Room.databaseBuilder(
                context.applicationContext,
                TipDatabase::class.java,
                StringDecoder2.decode(byteArrayOf(), 94),
            ).allowMainThreadQueries()
                .createFromInputStream(RawStreamSupplier.INSTANCE)
                .fallbackToDestructiveMigration()
                .build().also { TipDatabase.instance = it }
        }
        return database.getTipDao()
    }
}
