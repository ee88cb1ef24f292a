package app.net.request

/** Hears a request task's answer once: the parsed data, or the error code and message (written from TokenRequestTask and HttpPostTask). */
interface RequestListener<T> {
    fun onSuccess(data: T)

    fun onError(code: Int, message: String)

    fun onFailure(code: Int, message: String)
}
