package app.init.core.log

import app.device.props.PropsStore
import app.log.TaggedLogger

/** The loggers the start's modules write to by channel; the ad channel is the ad area's logger. */
object LogChannel {
    @JvmField
    val AD: TaggedLogger = PropsStore
}
