/*
 * Holds a Gson-mapped response envelope with a status code, a message, an optional generic payload
 * and a timestamp, and offers checks for success and payload presence.
 */
package app.geo.ip.model

import com.google.gson.annotations.SerializedName
import com.q.bdo.StringDecoder2

/**
 * API响应数据模型
 */
class ApiResponse<T> {
    /**
     * 响应状态码，200表示成功
     */
    @SerializedName("code")
    var code: Int = 0

    /**
     * 响应消息
     */
    @SerializedName("message")
    var message: String = ""

    /**
     * 业务数据
     */
    @SerializedName("data")
    var data: T? = null

    /**
     * 服务器时间戳
     */
    @SerializedName("timestamp")
    var timestamp: String = ""

    /**
     * 判断API调用是否成功
     * @return 当状态码为200时返回true，表示成功
     */
    fun isSuccess(): Boolean {
        // Only exactly 200 counts as success; a code absent from the JSON stays at its default of
        // 0 and so reads as failure.
        return code == 200
    }

    /**
     * 判断是否包含数据
     * @return 当数据不为null时返回true
     */
    fun hasData(): Boolean {
        // This depends only on data, not on isSuccess.
        return data != null
    }

    override fun toString(): String {
        // Joins decoded label fragments with code, message and data; timestamp is left out.
        return StringBuilder()
            .append(StringDecoder2.decode(byteArrayOf(), 195)).append(code)
            .append(StringDecoder2.decode(byteArrayOf(), 7)).append(message)
            .append(StringDecoder2.decode(byteArrayOf(), 214)).append(data)
            .append(')')
            .toString()
    }
}
