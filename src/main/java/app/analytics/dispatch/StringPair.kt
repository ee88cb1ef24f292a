/*
 * Immutable value holding two strings, with data-class equality and copy.
 */
package app.analytics.dispatch

data class StringPair(val first: String, val second: String)
