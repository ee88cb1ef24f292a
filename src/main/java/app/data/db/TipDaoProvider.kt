package app.data.db

import androidx.room.Room
import app.binding.app.FragmentLoader
import app.core.knowledge.data.asset.DatabaseSeed
import com.appdata.db.TipDatabase
import com.strings.codec.StringDecoder2

object TipDaoProvider : () -> TipDao {
    override fun invoke(): TipDao {
        val context = FragmentLoader.getApplication()
        var database = TipDatabase.instance
        if (database == null) {
            database = Room.databaseBuilder(
                context.applicationContext,
                TipDatabase::class.java,
                StringDecoder2.decode(byteArrayOf(), 94),
            ).allowMainThreadQueries()
                .createFromInputStream(DatabaseSeed.streamProvider)
                .fallbackToDestructiveMigration()
                .build().also { TipDatabase.instance = it }
        }
        return database.getTipDao()
    }
}
