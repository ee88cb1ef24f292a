/*
 * Holds one purchase as a value object of seven constructor fields.
 */
package app.image.cache.entry

import java.math.BigDecimal

/**
 * Equality also compares the price's BigDecimal scale, so prices 1.0 and 1.00 make records
 * unequal.
 */
data class PurchaseRecord(
    val code: String,
    val price: BigDecimal,
    val timestamp: Long,
    val currency: String,
    val region: String,
    val label: String,
    val note: String
) {
    /**
     * Each suffixed getter returns its matching property unchanged.
     */
    val price2 get() = price
    val timestamp2 get() = timestamp
    val label2 get() = label
    val note2 get() = note
}
