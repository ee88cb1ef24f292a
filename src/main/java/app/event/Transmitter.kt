/*
 * Defines sending an event and reporting the outcome; TransmitResult exposes two shared instances:
 * success with code 0 and an empty message, and failure with code 1.
 */
package app.event

import com.q.bdo.StringDecoder

interface Transmitter {
    fun transmit(eventName: String, category: String, action: String, params: Map<String, Any>): TransmitResult

    class TransmitResult(
        val isSuccess: Boolean,
        val code: Int,
        val message: String
    ) {
        companion object {
            private val SUCCESS = TransmitResult(true, 0, "")
            private val FAILURE = TransmitResult(false, 1, StringDecoder.decode(ByteArray(0), 157))

            @JvmStatic
            val success: TransmitResult get() = SUCCESS

            @JvmStatic
            val failure: TransmitResult get() = FAILURE
        }
    }
}
