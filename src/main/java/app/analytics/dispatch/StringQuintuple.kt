/*
 * Immutable value holding five strings, with data-class equality and copy.
 */
package app.analytics.dispatch

data class StringQuintuple(
    val first: String,
    val second: String,
    val third: String,
    val fourth: String,
    val fifth: String
)
