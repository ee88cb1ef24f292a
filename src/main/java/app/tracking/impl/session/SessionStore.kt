/*
 * Keeps one tag string: setTag replaces it, and getTag returns it, never null despite its nullable
 * type.
 */
package app.tracking.impl.session

import com.q.bdo.StringDecoder
import app.log4.MessageLogger

object SessionStore : MessageLogger() {
    @JvmStatic
    val instance: SessionStore get() = this

    private var sessionId: String = StringDecoder.decode(byteArrayOf(), 178)

    override fun setTag(value: String) {
        sessionId = value
    }

    override fun getTag(): String? {
        return sessionId
    }

}
