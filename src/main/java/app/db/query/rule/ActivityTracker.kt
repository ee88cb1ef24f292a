package app.db.query.rule

import app.ads.tracking.core.model.strategy.AdModule
import app.attribution.sync.Batch
import app.data.database.AppDatabaseHolder

/**
 * A strategy module's sum rule (PolicyFactory, the modules of other types): the sum of the module's
 * property over its events up to the end of its window (computing_time days), met once it reaches
 * that property's threshold.
 */
class ActivityTracker(val module: AdModule) : TaskFactory() {
    override fun getKey(): String = module.eventName

    override fun createTask(batch: Batch): LookupResult {
        val rule = module.moduleRules.firstOrNull() ?: return LookupResult.MISSING
        val threshold = rule.threshold.toLongOrNull() ?: return LookupResult.MISSING
        val end = DayRangeCalculator.millisForDays(module.computingTime)
        val sum = AppDatabaseHolder.commonDao.sumPropValue(end, module.eventName, rule.key)
        return if (sum >= threshold) LookupResult.FOUND else LookupResult.create("$sum < $threshold")
    }
}
