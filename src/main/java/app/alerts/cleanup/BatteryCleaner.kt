/*
 * Decides whether a battery-drain tutorial step applies by keeping battery-level samples in a
 * database and measuring the recent drop. isSatisfied calls computeDischargeDelta, which records
 * the current level, prunes samples older than 30 minutes and compares the highest remaining level
 * with the current one. A drop of 10 or more is shown in the footer and clears the history, so
 * measuring starts over. getGroup supplies the step's actions, and createStep and createFragment
 * build its notice and screen.
 */
package app.alerts.cleanup

import androidx.fragment.app.Fragment
import app.base.framework.AppContextHolder
import app.download.model.TripleConsumer
import app.process.ProcessManager
import app.storage.keys.PrefsAccess
import app.asset.loader.PluginLoader
import app.catalog.model.FlowNotice
import app.catalog.model.FlowStep
import app.catalog.model.SceneBatteryData
import app.catalog.model.Section
import app.route.registry.TutorialStep
import app.ui.tutorial.view.TutorialFragment
import app.security.text.codec.legacy.TextDecoder
import com.app.database.BatteryDatabase
import com.strings.codec.StringDecoder
import com.ralsaria.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BatteryCleaner : TutorialStep() {

    /**
     * The database and DAO are opened only on first use, from the application context.
     */
    private val databaseLazy = lazy {
        BatteryDatabase.getInstance(AppContextHolder.getApplication())
    }
    private val database by databaseLazy


    private val batteryDaoLazy = lazy {
        database.batteryDao()
    }
    private val batteryDao by batteryDaoLazy

    override fun createFragment(callback: TripleConsumer<Fragment, Boolean, Boolean>): Fragment {
        // The third callback argument is always false, whatever the fragment reports as target.
        return TutorialFragment.create { fragment, data, target ->
            callback.accept(fragment, data, false)
        }
    }

    override fun createStep(): FlowNotice {
        val info = FlowNotice(
            8,
            StringDecoder.decode(byteArrayOf(), 217),
            StringDecoder.decode(byteArrayOf(), 53),
            "",
            TextDecoder.decode(byteArrayOf(), 149),
            StringDecoder.decode(byteArrayOf(), 77),
            TextDecoder.decode(byteArrayOf(), 77),
            StringDecoder.decode(byteArrayOf(), 163),
            TextDecoder.decode(byteArrayOf(), 15)
        )
        info.setPosition(23)
        info.setPrefix("")
        info.setSuffix(TextDecoder.decode(byteArrayOf(), 74))
        return info
    }


    // Samples older than this window (30 minutes) are discarded.
    private val intervalMillis = 30 * 60_000

    override suspend fun isSatisfied(context: Any?): Boolean {

        val drop = computeDischargeDelta()
        // Example: samples 90 and 85 with a current level of 78 give 90 - 78 = 12, so the step is
        // satisfied with footer "12". The -1 "no samples" result never passes.
        if (drop >= 10) {
            step.setFooter(drop.toString())
            // Clearing the history makes the next check measure only new readings.
            batteryDao.deleteAll()
            return true
        } else {
            PrefsAccess.getBaseStore().log(StringDecoder.decode(byteArrayOf(), 219))
            return false
        }
    }

    // Stores the current level, prunes old samples and returns the drop from the highest
    // remaining level, or -1 when no samples are left.
    suspend fun computeDischargeDelta(): Int {
        val currentLevel = PluginLoader.instance.getIntSetting()
        val now = System.currentTimeMillis()
        val threshold = now - intervalMillis

        return withContext(Dispatchers.IO) {
            batteryDao.insert(SceneBatteryData().apply {
                setTime(now)
                setLevel(currentLevel)
            })

            // The new reading has time now, which is later than the threshold, so pruning keeps
            // it.
            batteryDao.getBefore(threshold).forEach {
                batteryDao.delete(it)
            }

            val list = batteryDao.getAll()
            if (list.isNullOrEmpty()) return@withContext -1
            // Since the current reading is normally in the list, the delta is usually 0 or more.
            val maxHistoryLevel = list.maxByOrNull { it.getLevel() }?.getLevel() ?: return@withContext -1
            maxHistoryLevel - currentLevel
        }

    }


    override fun getGroup(): Section {
        val options = mutableListOf<FlowStep>()
        options.add(FlowStep(TextDecoder.decode(byteArrayOf(), 51)) {
            // This action clears the sample history.
            batteryDao.deleteAll()
            true
        })

        options.add(FlowStep(StringDecoder.decode(byteArrayOf(), 121)) {
            // Background apps are stopped, then the action waits 700 ms before reporting success.
            ProcessManager.killAllBackgroundApps()
            kotlinx.coroutines.delay(700)
            true
        })

        options.add(FlowStep(StringDecoder.decode(byteArrayOf(), 17)) {
            kotlinx.coroutines.delay(700)
            true
        })
        return Section(StringDecoder.decode(byteArrayOf(), 10), "", options)
    }

    override fun getIconRes(): Int {
        return R.drawable.vcn
    }

    override fun getBackgroundRes(): Int {
        return R.drawable.zg9
    }


}
