/*
 * Immutable record pairing a security type and metered flag with an optional weight and label.
 */
package app.guide.state

data class WifiEntry(
    val security: SecurityType,
    val metered: Boolean,
    val weight: Int = 0,
    val label: String = ""
)
