/*
 * Checks a condition against stats read for several keys. createTask maps the condition's behavior
 * type to a store name, opens one secondary prefs store per key in extras, and compares an
 * aggregate of those stores with cellValue. A reached cap returns LookupResult.FOUND, a missed cap
 * returns a LookupResult built from a message holding the measured value and the cap, and an
 * unrecognized cellType returns MISSING. Null or empty extras and an unknown behavior type throw
 * RangeException before any store is opened.
 */
package app.db.query.rule

import app.ad.cell.model.CellCondition
import app.attribution.sync.Batch
import app.data.database.PrefsStoreFactory
import app.util.text.StringAppender
import app.util2.StringHelper
import com.q.bdo.StringDecoder

/**
 * Rule that aggregates stats across all keys listed in [CellCondition.extras]
 * and compares them with the threshold [CellCondition.cellValue].
 *
 * The stat is chosen by [CellCondition.cellType]:
 *  - timeout  → total timeout (/ 100_000)     >= cellValue
 *  - retries  → total retries                 >= cellValue
 *  - priority → any single priority (/ 100)   >= cellValue
 */
class TotalCapRule(
    val source: CellCondition
) : TaskFactory() {

    override fun getKey(): String = StringDecoder.decode(byteArrayOf(), 185)

    override fun createTask(batch: Batch): LookupResult {
        // Null and empty extras both throw here, so the later code always has at least one store.
        val keys = source.extras?.takeIf { it.isNotEmpty() }
            ?: throw RangeException(StringDecoder.decode(byteArrayOf(), 10), null)

        val statType = when (source.cellBehaviorType) {
            StringDecoder.decode(byteArrayOf(), 148) -> StringDecoder.decode(byteArrayOf(), 230)
            StringHelper.decode(byteArrayOf(), 125)  -> StringHelper.decode(byteArrayOf(), 221)
            else                                     -> ""
        }
        // An empty name marks an unsupported behavior type, and throwing here stops stores being
        // opened under an empty name.
        if (statType.isEmpty()) {
            throw RangeException(
                StringHelper.decode(byteArrayOf(), 85) + source.cellBehaviorType + "]"
            )
        }

        // Keys are not deduplicated, so a repeated key adds its store to the sums again.
        val stores = keys.map { PrefsStoreFactory.getSecondaryStore(statType, it) }
        val cap    = source.cellValue

        return when (source.cellType) {

            StringDecoder.decode(byteArrayOf(), 183) -> {
                val total = stores.sumOf { it.timeout }
                // The raw total, not the scaled value, goes into the failure message below.
                val normalized = total / 100_000
                if (normalized >= cap) LookupResult.FOUND
                else {
                    val builder = StringBuilder()
                    StringAppender.appendDecoded(byteArrayOf(), 185, builder, total)
                    LookupResult.create(
                        builder.append(StringHelper.decode(byteArrayOf(), 248)).append(cap).toString()
                    )
                }
            }

            StringHelper.decode(byteArrayOf(), 134) -> {
                val total = stores.sumOf { it.retries }
                // Example: retries of 2 and 3 with a cap of 5 sum to 5, so the result is FOUND.
                if (total >= cap) LookupResult.FOUND
                else {
                    val builder = StringBuilder()
                    StringAppender.appendDecoded(byteArrayOf(), 86, builder, total)
                    LookupResult.create(
                        builder.append(StringDecoder.decode(byteArrayOf(), 178)).append(cap).toString()
                    )
                }
            }

            // Example: priorities 450 and 90 with a cap of 4 pass, because 450 / 100 reaches 4
            // even though the other store does not.
            StringHelper.decode(byteArrayOf(), 179) -> {
                // Passes as soon as a single store reaches the cap.
                if (stores.any { it.priority / 100 >= cap }) LookupResult.FOUND
                else LookupResult.create(
                    StringHelper.decode(byteArrayOf(), 162) + cap
                )
            }

            else -> LookupResult.MISSING
        }
    }
}
