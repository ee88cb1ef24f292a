package app.media.download.model

/** A state of the ad manager's data: its status (success, error, empty), code, message and data. */
data class Resource<T>(
    val status: Int,
    val code: Int = 0,
    val message: String? = null,
    val flag: Int = 0,
    val data: T? = null
) {
    val isSuccess: Boolean get() = status == SUCCESS

    companion object {
        const val SUCCESS = 0
        const val ERROR = 1
        const val EMPTY = 2

        @JvmStatic
        fun <T> create(status: Int, code: Int, message: String?, flag: Int, data: T?): Resource<T> =
            Resource(status, code, message, flag, data)
    }
}
