package com.ralsaria.android

import ads.config.LockConfig
import androidx.room.MultiInstanceInvalidationService
import app.net.device.info.GsonUtils
import app.ad.cell.model.CellCondition
import app.ads.tracking.core.usage.UsageRecorder
import app.attribution.sync.Batch
import app.attribution.sync.ServerConfig
import app.cache.dao2.AdPreRecord
import app.data.database.AppDatabaseHolder
import app.data.database.PrefsStoreFactory
import app.db.query.rule.FetchHandler
import app.db.query.rule.QuotaLimitRule
import app.db.query.rule.RangeException
import app.db.query.rule.RangeResolver
import app.ad.cell.model.CodeLookup
import app.cache.dao2.EventRecord
import app.cache.Column
import app.cache.usage.UsageRequestHandler
import app.log.Logger
import android.content.ComponentName
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * The ad records and the frequency rules over them (jobs 41/43): events recorded into
 * AdCommonDatabase `adpre`, counted up to the end of the rule's day, and rules refused outside
 * their window. Hidden names stand as their key's digits, so the test's data uses those digits.
 */
@RunWith(RobolectricTestRunner::class)
class AdRulesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppStart.behindTheWall(app)
        // the xlog printer loads its native libraries by hidden names (the wall): its switch is off
        Logger.instance.enabled = false
        val invalidation = ComponentName(app, MultiInstanceInvalidationService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            invalidation, Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent())
        )
    }

    private fun <T> onWorker(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    private fun record(event: String, at: Long) = AdPreRecord().apply { evName = event; createdAt = at; adt = "ad"; spaceId = "s1" }

    /** A count rule (cell type "81") on shows (behaviour "200", records named "117") for today (time frame 0). */
    private fun showsToday(atLeast: Int) = CellCondition().apply {
        cellType = "81"; cellBehaviorType = "200"; timeFrame = 0; cellValue = atLeast
    }

    @Test
    fun recordsAreCountedUpToTheEndOfTheDay() {
        val now = System.currentTimeMillis()
        onWorker {
            val dao = AppDatabaseHolder.adDao
            dao.insertRecord(record("117", now - TimeUnit.HOURS.toMillis(1)))
            dao.insertRecord(record("117", now))
            dao.insertRecord(record("196", now))
            dao.insertRecord(record("117", now + TimeUnit.DAYS.toMillis(2)))
        }
        assertTrue(onWorker { FetchHandler(showsToday(2)).createTask(Batch("rule")).found })
        assertFalse(onWorker { FetchHandler(showsToday(3)).createTask(Batch("rule")).found })
    }

    @Test
    fun eventsAreRecordedOncePerAd() {
        val recorder = UsageRecorder()
        val show = { ServerConfig("158", "reward", "space-1", 120, "aid-7") }
        onWorker {
            recorder.onResult(show())
            recorder.onResult(show())
            recorder.onResult(ServerConfig("999", "reward", "space-1", 120, "aid-8"))
        }
        val count = onWorker { AppDatabaseHolder.adDao.countAll(System.currentTimeMillis() + 1000, "158") }
        assertEquals(1, count)
        assertEquals(120, onWorker { AppDatabaseHolder.adDao.sumEcpm(System.currentTimeMillis() + 1000, "158") })
    }

    @Test
    fun aRuleOutsideItsWindowIsRefusedAndTodaysStoresAreCompared() {
        // a one-day window opens at the first start; none is stored, so the window has passed
        val pastWindow = CellCondition().apply { cellType = "134"; cellBehaviorType = "8"; timeFrame = 1; cellValue = 1 }
        assertTrue(runCatching { QuotaLimitRule(pastWindow).createTask(Batch("rule")) }.exceptionOrNull() is RangeException)

        // today's window: the summed counts of the type's stores against the rule's value
        PrefsStoreFactory.getPairStore("91", "91").retries = 2
        PrefsStoreFactory.getPairStore("91", "6").retries = 1
        val today = { value: Int -> CellCondition().apply { cellType = "134"; cellBehaviorType = "8"; timeFrame = 0; cellValue = value } }
        assertTrue(QuotaLimitRule(today(3)).createTask(Batch("rule")).found)
        assertFalse(QuotaLimitRule(today(4)).createTask(Batch("rule")).found)
    }

    @Test
    fun aDayRangeRuleCountsTheNamedEventsOfItsDays() {
        // the window day "171" is today (offset 0); "999" names no day
        val now = System.currentTimeMillis()
        onWorker {
            listOf("open", "open", "other").forEach { name ->
                AppDatabaseHolder.commonDao.insertEvent(EventRecord().apply { evName = name; createdAt = now })
            }
        }
        val rule = { days: List<String>, atLeast: Int ->
            RangeResolver(CellCondition().apply {
                cellValue = atLeast
                lookup = CodeLookup().apply { items = days; value = "open" }
            })
        }
        assertTrue(onWorker { rule(listOf("171"), 2).createTask(Batch("rule")).found })
        assertFalse(onWorker { rule(listOf("171"), 3).createTask(Batch("rule")).found })
        assertFalse(onWorker { rule(listOf("999"), 1).createTask(Batch("rule")).found })
    }

    @Test
    fun anEventIsRecordedWithItsPropertiesOncePerAd() {
        // the handler knows the events "88" and "226"; a second "88" of an ad is skipped, others are not recorded
        val handler = UsageRequestHandler()
        val event = { name: String, ad: String ->
            ServerConfig(name, "reward", "space-1", 120, ad).apply { items = listOf(Column("price", Column.ColumnType.INT, v2 = 120)) }
        }
        onWorker {
            handler.onResult(event("88", "aid-1"))
            handler.onResult(event("88", "aid-1"))
            handler.onResult(event("88", "aid-2"))
            handler.onResult(event("999", "aid-1"))
        }
        val end = System.currentTimeMillis() + 1000
        assertEquals(2, onWorker { AppDatabaseHolder.commonDao.countWithProperty(end, "88", "price", 100) })
        assertEquals(0, onWorker { AppDatabaseHolder.commonDao.countBeforeEvent(end, "999") })
    }

    @Test
    fun aPopupConfigIsReadByItsJsonNames() {
        val lock = GsonUtils.fromJson3("""{"request_round":3,"cartoon_show_time":5}""", LockConfig::class.java)!!
        assertEquals(3, lock.requestRound)
        assertEquals(5, lock.cartoonShowTime)
    }
}
