package app.ads.core.task

import app.device.props.PropsStore

/** The error handlers of the ad flows (catchAndCollect). */
object FlowErrorHandlers {
    /** Logs the error and ends the collection quietly. */
    @JvmStatic
    fun defaultHandler(): suspend (Throwable) -> Unit = { error ->
        PropsStore.warn(FlowErrorHandlers::class.java.simpleName, error.toString(), error)
    }
}
