package app.image.cache.entry

import java.math.BigDecimal

data class PurchaseRecord(
    val code: String,
    val price: BigDecimal,
    val timestamp: Long,
    val currency: String,
    val region: String,
    val label: String,
    val note: String
)
