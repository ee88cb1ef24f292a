/*
 * Immutable value holding three strings, with data-class equality and copy.
 */
package app.analytics.dispatch

data class StringTriple(val first: String, val second: String, val third: String)
