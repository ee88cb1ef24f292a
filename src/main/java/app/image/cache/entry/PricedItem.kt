/*
 * Pairs a name with a Double amount, compared by value.
 */
package app.image.cache.entry

data class PricedItem(val name: String, val amount: Double)
