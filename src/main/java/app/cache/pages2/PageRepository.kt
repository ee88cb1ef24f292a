package app.cache.pages2

import app.analytics.dispatch.SessionManager
import app.cache.store.AppPropsRecord
import app.cache.store.InstallInfo
import app.cache.store.StaticProps
import app.config.core.DatabaseProvider
import app.config.core.JsonHelper
import app.config.holder.log.IpInfoClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * The session's device snapshot, the one `static_props` row: its id goes with every event
 * ([cachedCount]), its IP data comes from [IpInfoClient], and [report] stores the session's
 * user properties in it.
 */
class PageRepository {
    @Volatile
    var cachedCount: Int = 0
        private set

    suspend fun saveSnapshot() = withContext(DatabaseProvider.getDispatcher()) {
        val dao = DatabaseProvider.staticPropsDao
        if (dao.countRows() == 0) {
            val now = System.currentTimeMillis()
            dao.insertRow(StaticProps().apply {
                createdAt = now
                updatedAt = now
            })
        }
        cachedCount = dao.getFirstRow().rowId
    }

    /** Emits the snapshot, after filling in its IP data when it has none yet or [force] is set. */
    fun observePages(force: Boolean): Flow<StaticProps> = flow {
        val dao = DatabaseProvider.staticPropsDao
        val props = dao.getFirstRow()
        if (force || props.ip.isEmpty()) {
            val info = IpInfoClient.fetchInfo().getOrThrow()
            props.ip = info.ip
            props.ipCountry = info.country
            props.ipRegion = info.region
            props.ipCity = info.city
            dao.updatePatch(InstallInfo(props.rowId).apply { updateFrom(props) })
        }
        emit(props)
    }.flowOn(DatabaseProvider.getDispatcher())

    suspend fun report() = withContext(DatabaseProvider.getDispatcher()) {
        val dao = DatabaseProvider.staticPropsDao
        val props = dao.getFirstRow() ?: return@withContext
        props.props = JsonHelper.toJson4(SessionManager.getInstance().getUserProperties())
        dao.updateStaticProp(AppPropsRecord(props.rowId).apply { updateFrom(props) })
    }
}
