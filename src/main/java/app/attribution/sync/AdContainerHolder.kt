package app.attribution.sync

import app.device.props.PropsStore
import app.log.TaggedLogger

/** The logger under which the attribution sync logs (AdContainerHolder.TAG), as ServerUrlHolder's. */
object AdContainerHolder {
    @JvmField
    val TAG: TaggedLogger = PropsStore
}
