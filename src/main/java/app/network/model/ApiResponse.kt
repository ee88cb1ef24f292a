package app.network.model

import com.google.gson.annotations.SerializedName as JsonName
import app.util2.StringBuilderUtils
import app.util2.text.TextDecoder
import com.text.codec.StringDecoder

data class ApiResponse<T> (
    @JsonName("code")
    var code: Int = 0,
    @JsonName("message")
    var message: String? = "",
    @JsonName("status")
    var status: String = "",
    @JsonName("data")
    var data: T? = null,

    @JsonName("mT")
    var mT: String = ""
) {
    companion object Factory {
        private const val SUCCESS_CODE = 200
        private const val ERROR_CODE = -1

        fun successCode() = SUCCESS_CODE
        fun errorCode() = ERROR_CODE

        fun<T> success(data: T) = ApiResponse(code = successCode(),
            message = TextDecoder.decode(byteArrayOf(), 141),
            status = TextDecoder.decode(byteArrayOf(), 54),
            data = data, mT = "")

        fun<T> error(code: Int = errorCode(), message: String? = TextDecoder.decode(byteArrayOf(), 107))
            = ApiResponse<T>(code = code, message = message, status = TextDecoder.decode(byteArrayOf(), 204), null, mT = "")
    }

    fun isStatusOk() = status == TextDecoder.decode(byteArrayOf(), 197)
    fun isSuccess() = code == successCode() || code == 1
    fun isError() = code == errorCode()

    // Reports only whether data is present, not its content.
    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 206)).append(code)
            .append(TextDecoder.decode(byteArrayOf(), 69)).append(message)
            .append(StringDecoder.decode(byteArrayOf(), 133)).append(status)
            .append(StringDecoder.decode(byteArrayOf(), 193)).append(data != null)
            .append(TextDecoder.decode(byteArrayOf(), 24)).append(mT)
        return StringBuilderUtils.appendDecodedAndBuild(byteArrayOf(), 159, builder)
    }
}
