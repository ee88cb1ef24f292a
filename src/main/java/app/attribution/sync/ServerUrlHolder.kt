package app.attribution.sync

import app.device.props.PropsStore
import app.log.TaggedLogger

/** The logger under which the ad event records and their rules log (ServerUrlHolder.TAG). */
object ServerUrlHolder {
    @JvmField
    val TAG: TaggedLogger = PropsStore
}
