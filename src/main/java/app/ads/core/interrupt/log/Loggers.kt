package app.ads.core.interrupt.log

import app.device.props.PropsStore
import app.log.TaggedLogger

/** The ad SDK's loggers by part; each is the ad area's logger (PropsStore). */
object Loggers {
    @JvmField
    val DISPATCHER: TaggedLogger = PropsStore
}
