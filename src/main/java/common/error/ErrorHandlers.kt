package common.error

/** Holds the callback that reported errors go to. */
object ErrorHandlers {
    @JvmStatic
    var callback: ErrorCallback? = null
}
