/*
 * Declares a route provider that can navigate to a path, or request a path and get back a single
 * asynchronous Result2 carrying an integer code and a message.
 */
package app.container

import app.strings.StringCipher
import com.alibaba.android.arouter.facade.template.IProvider
import com.q.bdo.StringDecoder
import io.reactivex.rxjava3.core.Single

interface RouteService : IProvider {

    data class Result2(
        val code: Int,
        val message: String
    ) {
        /**
         * Success is defined solely by code 8, so any other code, zero included, is a failure.
         */
        val isSuccess: Boolean
            get() = code == 8

        /**
         * Builds the text from two decoded labels, then the code, then the message, and closes
         * with a parenthesis.
         */
        override fun toString(): String {
            return buildString {
                append(StringCipher.decode(byteArrayOf(), 205))
                append(code)
                append(StringDecoder.decode(byteArrayOf(), 63))
                append(message)
                append(')')
            }
        }
    }

    fun navigate(path: String)

    fun requestResult(path: String): Single<Result2>
}
