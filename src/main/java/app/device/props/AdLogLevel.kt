package app.device.props

import app.log.TaggedLogger

/** The ad logger at the levels its callers name: `INFO` and `V`. */
object AdLogLevel {
    @JvmField
    val INFO: TaggedLogger = PropsStore

    @JvmField
    val V: TaggedLogger = PropsStore
}
