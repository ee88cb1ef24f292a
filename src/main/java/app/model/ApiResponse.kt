package app.model

import app.common.strings.codec.core.ByteStringDecoder
import com.google.gson.annotations.SerializedName as JsonName
import com.guard.text.StringDecoder

/**
 * 通用 API 响应模型
 */
data class ApiResponse<T>(
    @JsonName("code")
    var code: Int = 0,

    @JsonName("msg")
    var msg: String? = "",

    @JsonName("data")
    var data: T? = null
) {
    // 状态判断
    val isSuccess: Boolean
        get() = code == successCode

    val isError: Boolean
        get() = code == errorCode

    // 只输出 data 是否存在，不输出其内容
    override fun toString(): String {
        return "${ByteStringDecoder.decode(byteArrayOf(), 26)}$code" +
                "${ByteStringDecoder.decode(byteArrayOf(), 30)}$msg" +
                "${StringDecoder.decode(byteArrayOf(), 0)}${data != null})"
    }

    companion object {
        val successCode = 200
        val errorCode = -1
        
        /**
         * 创建一个成功的响应包装器
         */
        fun <T> success(payload: T): ApiResponse<T> {
            val msg = StringDecoder.decode(byteArrayOf(), 153)
            return ApiResponse(successCode, msg, payload)
        }

        /**
         * 创建一个错误的响应包装器
         */
        fun <T> create(
            errorCode: Int = ApiResponse.errorCode,
            errorMsg: String = StringDecoder.decode(byteArrayOf(), 79)
        ): ApiResponse<T> {
            return ApiResponse(errorCode, errorMsg, null)
        }
    }
}
