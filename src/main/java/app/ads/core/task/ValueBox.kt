/*
 * Holds a read-only value; requireValue throws if it is null.
 */
package app.ads.core.task

open class ValueBox<out T>(val value: T) {
    fun requireValue() = value!!
}
