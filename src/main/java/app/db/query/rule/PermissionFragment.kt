package app.db.query.rule

import app.ads.tracking.core.model.strategy.AdModule
import app.attribution.sync.Batch
import app.data.database.AppDatabaseHolder

/**
 * A strategy module's count rule (PolicyFactory): the module's events recorded up to the end of its
 * window (computing_time days), only those whose property reaches its threshold when the module names
 * one; met once they reach the module's count (iterative_num).
 */
class PermissionFragment(val module: AdModule) : TaskFactory() {
    override fun getKey(): String = module.eventName

    override fun createTask(batch: Batch): LookupResult {
        val end = DayRangeCalculator.millisForDays(module.computingTime)
        val rule = module.moduleRules.firstOrNull()
        val count = if (rule == null) {
            AppDatabaseHolder.commonDao.countBeforeEvent(end, module.eventName)
        } else {
            AppDatabaseHolder.commonDao.countWithProperty(end, module.eventName, rule.key, rule.threshold.toLongOrNull() ?: 0L)
        }
        return if (count >= module.iterativeNum) LookupResult.FOUND else LookupResult.create("$count < ${module.iterativeNum}")
    }
}
