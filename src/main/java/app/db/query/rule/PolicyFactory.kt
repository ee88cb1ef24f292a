package app.db.query.rule

import app.ads.tracking.core.model.strategy.AdModule
import app.ad.cell.model.CellCondition
import app.util.text.StringAppender
import app.util2.StringHelper
import com.q.bdo.StringDecoder
import app.db.query.rule.FixedResultRule as ItemListBinder
import app.db.query.rule.JsonQuotaRule as AdContainerHolder

/**
 * Factory that picks the concrete [TaskFactory] implementation for a
 * [CellCondition] or an [AdModule].
 */
object PolicyFactory {

    /**
     * Returns the [TaskFactory] responsible for evaluating [source].
     *
     * @throws IllegalArgumentException if no branch matches [CellCondition.cellBehaviorType].
     */
    fun create(source: CellCondition): TaskFactory {
        val behaviorType = source.cellBehaviorType
        // Read but not used for routing.
        source.cellType
        return when (behaviorType) {

            StringHelper.decode(byteArrayOf(), 219),
            StringHelper.decode(byteArrayOf(), 42)  -> AdContainerHolder(source)

            StringHelper.decode(byteArrayOf(), 54)  -> RangeResolver(source)

            StringHelper.decode(byteArrayOf(), 243),
            StringDecoder.decode(byteArrayOf(), 71) -> {
                // Several key args or an expired window → FetchHandler;
                // otherwise TotalCapRule when extras are present, QuotaLimitRule when not.
                if (source.extras.size > 1)
                    FetchHandler(source)
                else {
                    val expiry = DayRangeCalculator.millisForCondition(source)
                    if (System.currentTimeMillis() > expiry)
                        FetchHandler(source)
                    else if (source.extras?.isNotEmpty() == true)
                        TotalCapRule(source)
                    else
                        QuotaLimitRule(source)
                }
            }

            else -> throw IllegalArgumentException(
                StringAppender.buildDecoded(byteArrayOf(), 103, StringBuilder(), behaviorType, ']')
            )
        }
    }

    /**
     * Maps an [AdModule] descriptor directly to the appropriate [TaskFactory].
     */
    fun createFromSource(source: AdModule): TaskFactory =
        when {
            source.moduleType == StringHelper.decode(byteArrayOf(), 174) ->
                if (source.moduleRules.isEmpty()
                    || source.moduleRules.first().key == StringDecoder.decode(byteArrayOf(), 24))
                    PermissionFragment(source)
                else
                    ItemListBinder(StringDecoder.decode(byteArrayOf(), 9))

            else -> ActivityTracker(source)
        }
}
