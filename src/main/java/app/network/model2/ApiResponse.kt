/*
 * Generic result envelope holding a status code, an optional message and optional data, with
 * factories for failures (default code -1) and successes (code 0 with a fixed message).
 */
package app.network.model2

import app.core.util.crypto.text.StringCipher
import com.q.bdo.StringDecoder

data class ApiResponse<T>(
    val code: Int,
    val message: String? = null,
    val data: T? = null,
) {

    override fun toString(): String =
        StringBuilder()
            .append(StringCipher.decode(byteArrayOf(), 123)).append(code)
            .append(StringCipher.decode(byteArrayOf(), 74)).append(message)
            .append(StringCipher.decode(byteArrayOf(), 249)).append(data)
            .append(')')
            .toString()

    companion object Factory {

        const val CODE_SUCCESS = 0
        const val CODE_ERROR = -1

        // This factory never sets data, so responses made here always carry null data.
        fun <T> create(code: Int = CODE_ERROR, message: String? = null): ApiResponse<T> =
            ApiResponse(code, message)

        fun <T> success(data: T): ApiResponse<T> = ApiResponse(
            code = CODE_SUCCESS,
            message = StringDecoder.decode(byteArrayOf(), 56),
            data = data
        )
    }

}
