package app.device.props

import app.log.TaggedLogger

/**
 * The ad area's logger (a [TaggedLogger]); its callers reach it as `PropsStore`, `PropsStore.instance`,
 * `PropsStore.props`, `PropsStore.internalProvider` or `PropsStore.getInstance()`.
 */
object PropsStore : TaggedLogger() {
    @JvmField
    val instance: PropsStore = this

    @JvmStatic
    fun getInstance(): PropsStore = this

    val props: PropsStore get() = this

    val internalProvider: PropsStore get() = this


    /** The logger of the ad levels: `DEFAULT` is the ad logger itself. */
    object AdLogLevel {
        @JvmField
        val DEFAULT: TaggedLogger = PropsStore

        fun log(subTag: String, msg: String) = PropsStore.info(subTag, msg)

        fun logAt(subTag: String, msg: String) = PropsStore.debug(subTag, msg)

        fun warn(subTag: String, msg: String, tr: Throwable?) = PropsStore.warn(subTag, msg, tr)
    }
}
