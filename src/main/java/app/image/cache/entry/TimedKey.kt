/*
 * Pairs a string key with a Long expiry, and equality compares both.
 */
package app.image.cache.entry

data class TimedKey(val key: String, val expiry: Long)
