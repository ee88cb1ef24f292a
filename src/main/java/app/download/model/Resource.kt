/*
 * Wraps the result of an operation as a numeric code, an optional message and an optional payload.
 * The success factory sets DEFAULT_CODE together with data, while error and create build a result
 * with no payload whose code defaults to ALT_CODE. Callers test the outcome with isDefault or
 * isSuccess.
 */
package app.download.model

import app.util2.StringHelper
import com.q.bdo.StringDecoder

data class Resource<T>(
        var code: Int,
        var message: String? = null,
        var data: T? = null
) {
    fun isDefault() = code == DEFAULT_CODE

    /** The feed's form of [isDefault] (FeedViewModel). */
    fun isSuccess() = isDefault()

    /** The getter forms its Kotlin callers use (FeedListFragment). */
    @JvmName("dataValue") fun getData(): T? = data
    @JvmName("codeValue") fun getCode(): Int = code
    @JvmName("messageValue") fun getMessage(): String? = message

    companion object {

        /**
         * The code alone decides the outcome: a result counts as default exactly when its code
         * equals this value, whatever its message or data.
         */
        val DEFAULT_CODE = 0
        val ALT_CODE = 1

        fun <T> success(data: T): Resource<T> {
            return Resource(DEFAULT_CODE, StringDecoder.decode(byteArrayOf(), 204), data)
        }

        /** A failed answer with its message (the feed sources' form of [create]). */
        fun <T> error(message: String?): Resource<T> = create(message = message)

        /**
         * Always leaves data null. Called with no arguments, it gives ALT_CODE and the default
         * message, while passing DEFAULT_CODE yields a result that isSuccess accepts but that has
         * no payload.
         */
        fun <T> create(
            code: Int = ALT_CODE,
            message: String? = StringHelper.decode(byteArrayOf(), 80)
        ): Resource<T> {
            return Resource(code, message, null)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Resource<*>) {
            return false
        }
        if (code != other.code) {
            return false
        }
        if (message != other.message) {
            return false
        }
        if (data != other.data) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = code
        // A null message or null data hashes to 0, which agrees with equals treating two nulls as
        // equal.
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringHelper.decode(byteArrayOf(), 15) + code +
                StringDecoder.decode(byteArrayOf(), 16) + message +
                StringHelper.decode(byteArrayOf(), 28) + data + ')'
    }
}
