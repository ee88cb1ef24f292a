package common.error

/** Told of errors that the app's modules catch and report. */
interface ErrorCallback {
    fun onError(e: String?, ex: Exception?)
}
