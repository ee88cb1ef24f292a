package app.session

import app.log4.MessageLogger

/** The session's logger; [instance] and [DEFAULT] name the one object. */
object SessionTokenStore : MessageLogger() {
    @JvmStatic
    val instance: SessionTokenStore get() = this

    @JvmField
    val DEFAULT: SessionTokenStore = this
}
