/*
 * Holds a timestamp, a raw value and items, whose null-or-empty state defines isEmpty.
 */
package app.net.base

abstract class Slot<Raw> private constructor() {

    var timestamp: Long = 0

    var value: Raw? = null

    var items: MutableList<WeatherData>? = null

    val isEmpty
        get() = items.isNullOrEmpty()

}
