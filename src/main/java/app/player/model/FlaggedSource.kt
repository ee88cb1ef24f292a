/*
 * Pairs a source record with a mutable flag that starts out enabled.
 */
package app.player.model

class FlaggedSource(
    var source: TradeRecord,
    var enabled: Boolean = true
)
