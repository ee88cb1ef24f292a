/*
 * Checks one ad-behavior condition against counts or eCPM sums stored in the local ad database,
 * and reports whether the recorded data reaches the condition's threshold. createTask first turns
 * the condition's behavior type into a query value and rejects types it does not recognize. It
 * then builds a two-bit mode from whether tags and extras are present, logs the request, and uses
 * the condition's cell type to pick a family of DAO queries. The mode picks which variant in that
 * family applies the tag and extras filters. A met threshold gives FOUND, a shortfall gives a
 * result carrying a message, and an unknown cell type gives MISSING.
 */
package app.db.query.rule

import app.attribution.sync.Batch
import app.attribution.sync.ServerUrlHolder
import app.data.database.AppDatabaseHolder
import app.ad.cell.model.CellCondition
import app.log.TaggedLogger
import app.util.strings.codec.StringBuilderUtils
import app.util.text.codec.impl.TextDecoder
import com.strings.decode.StringDecoder

/**
 * Evaluates the single condition passed in at construction; every query argument and threshold
 * comes from it.
 */
class FetchHandler(val request: CellCondition) : TaskFactory() {

    /**
     * The key is a decoded constant; createTask appends it to the log line that identifies this
     * handler.
     */
    override fun getKey(): String = TextDecoder.decode(byteArrayOf(), 167)

    /**
     * Runs the whole check synchronously on each call, querying AppDatabaseHolder.adDao directly,
     * and returns FOUND, MISSING or a message-bearing result.
     */
    override fun createTask(
        batch: Batch
    ): LookupResult {

        // Read up front but used only by the third cell-type branch, which compares its query
        // result against it instead of against cellValue.
        val expectedValue = request.satisfy

        // This millisecond value, derived from the condition, is the first argument of every DAO
        // query below.
        val localAppId = DayRangeCalculator.millisForCondition(request)

        // Only two behavior types are recognized, each mapped to its own query value; any other
        // input falls to the empty string.
        val behaviorType =
            when (request.cellBehaviorType) {

                StringDecoder.decode(byteArrayOf(), 200) ->
                    TextDecoder.decode(byteArrayOf(), 117)

                TextDecoder.decode(byteArrayOf(), 225) ->
                    StringDecoder.decode(byteArrayOf(), 196)

                else -> ""
            }

        // Rejecting here happens before the cell type is examined, so an unknown behavior type
        // throws even when the cell type would have produced MISSING.
        if (behaviorType.isEmpty()) {
            // The message ends with the rejected behavior type followed by a closing bracket.
            throw IllegalArgumentException(
                TextDecoder.decode(byteArrayOf(), 5) +
                        "${request.cellBehaviorType}]"
            )
        }

        val labels = request.tags
        // isNullOrEmpty treats a null list and an empty list the same way, so either one skips tag
        // filtering.
        val hasTags = !labels.isNullOrEmpty()
        // Null or empty extras likewise skip filtering by extras.
        val hasExtras =
            !request.extras.isNullOrEmpty()

        // Example: tags present and extras null gives 1 or 0, so mode is 1 and the tag-filtered
        // query runs.
        val hasLabelsBit = if (hasTags) 1 else 0
        val hasExtrasBit = if (hasExtras) 2 else 0

        // Bit 0: tags present, bit 1: extras present; selects the query variant below.
        val mode = hasLabelsBit or hasExtrasBit

        // The log text is the mode written through a decoded template, then the time frame and the
        // derived millisecond value.
        val logMessage = StringBuilder()
        StringBuilderUtils.appendDecoded(byteArrayOf(), 220, logMessage, mode)

        TaggedLogger.logInfo(
            ServerUrlHolder.TAG,
            TextDecoder.decode(byteArrayOf(), 120) + getKey(),
            logMessage
                .append(StringDecoder.decode(byteArrayOf(), 42))
                .append(request.timeFrame)
                .append(TextDecoder.decode(byteArrayOf(), 62))
                .append(localAppId)
                .toString()
        )

        // Each of the three cell types is matched against a decoded constant; within each branch
        // the mode selects the query variant.
        return when (request.cellType) {

            StringDecoder.decode(byteArrayOf(), 81) -> {

                // Mode can only be 0 to 3, so the else arm only repeats the unfiltered query.
                val observedCount =
                    when (mode) {

                        0 ->
                            AppDatabaseHolder.adDao.countAll(
                                    localAppId,
                                    behaviorType
                                )

                        1 ->
                            AppDatabaseHolder.adDao.countByAdt(
                                    localAppId,
                                    behaviorType,
                                    labels
                                )

                        2 ->
                            AppDatabaseHolder.adDao.countBySpaces(
                                    localAppId,
                                    behaviorType,
                                    request.extras
                                )

                        3 ->
                            AppDatabaseHolder.adDao.countByAdtAndSpace(
                                    localAppId,
                                    behaviorType,
                                    labels,
                                    request.extras
                                )

                        else ->
                            AppDatabaseHolder.adDao.countAll(
                                    localAppId,
                                    behaviorType
                                )
                    }

                // The comparison is inclusive: with cellValue 5, an observed count of exactly 5
                // already gives FOUND.
                if (observedCount >= request.cellValue) {
                    return LookupResult.FOUND
                }

                // On a shortfall, the message holds the observed count and then the required
                // cellValue.
                val message = StringBuilder()
                StringBuilderUtils.appendDecoded(byteArrayOf(), 186, message, observedCount)

                return LookupResult.create(
                        message
                            .append(TextDecoder.decode(byteArrayOf(), 143))
                            .append(request.cellValue)
                            .toString()
                    )
            }

            // Same structure as the count branch, but each query returns an eCPM sum rather than a
            // row count.
            StringDecoder.decode(byteArrayOf(), 97) -> {

                val observedCount =
                    when (mode) {

                        0 ->
                            AppDatabaseHolder.adDao.sumEcpm(
                                    localAppId,
                                    behaviorType
                                )

                        1 ->
                            AppDatabaseHolder.adDao.sumEcpmByAdt(
                                    localAppId,
                                    behaviorType,
                                    labels
                                )

                        2 ->
                            AppDatabaseHolder.adDao.sumEcpmBySpace(
                                    localAppId,
                                    behaviorType,
                                    request.extras
                                )

                        3 ->
                            AppDatabaseHolder.adDao.sumEcpmByAdtAndSpace(
                                    localAppId,
                                    behaviorType,
                                    labels,
                                    request.extras
                                )

                        else ->
                            AppDatabaseHolder.adDao.sumEcpm(
                                    localAppId,
                                    behaviorType
                                )
                    }

                // Inclusive here too, so a sum equal to cellValue counts as met.
                if (observedCount >= request.cellValue) {

                    return LookupResult.FOUND
                }

                val message = StringBuilder()
                // The shortfall message reports the observed sum and then the required cellValue.
                StringBuilderUtils.appendDecoded(byteArrayOf(), 74, message, observedCount)

                return LookupResult.create(
                        message
                            .append(TextDecoder.decode(byteArrayOf(), 39))
                            .append(request.cellValue)
                            .toString()
                    )
            }

            TextDecoder.decode(byteArrayOf(), 207) -> {

                // In this branch cellValue is not the threshold; it is passed as the last argument
                // of every query variant.
                val timeframe =
                    request.cellValue

                // Despite the variable's name, this holds whatever the MinEcpm count queries
                // return for the chosen mode.
                val durationSeconds =
                    when (mode) {

                        0 ->
                            AppDatabaseHolder.adDao.countByMinEcpm(
                                    localAppId,
                                    behaviorType,
                                    timeframe
                                )

                        1 ->
                            AppDatabaseHolder.adDao.countByAdtAndMinEcpm(
                                    localAppId,
                                    behaviorType,
                                    labels,
                                    timeframe
                                )

                        2 ->
                            AppDatabaseHolder.adDao.countBySpaceAndMinEcpm(
                                    localAppId,
                                    behaviorType,
                                    request.extras,
                                    timeframe
                                )

                        3 ->
                            AppDatabaseHolder.adDao.countByAdtSpaceAndMinEcpm(
                                    localAppId,
                                    behaviorType,
                                    labels,
                                    request.extras,
                                    timeframe
                                )

                        else ->
                            AppDatabaseHolder.adDao.countByMinEcpm(
                                    localAppId,
                                    behaviorType,
                                    timeframe
                                )
                    }

                // The result is compared against satisfy, read at the start, and equality counts
                // as met.
                if (
                    durationSeconds >=
                    expectedValue
                ) {

                    LookupResult.FOUND
                } else {

                    // The shortfall message holds cellValue, not the observed result.
                    LookupResult.create(
                            StringDecoder.decode(byteArrayOf(), 4) +
                                    request
                                        .cellValue
                        )
                }
            }

            else -> {

                // An unrecognized cell type runs no query and yields MISSING rather than an error.
                LookupResult.MISSING
            }
        }
    }
}
