package app.log4.channel

import app.log4.MessageLogger

/** The log channels of the background workers (written from the widget workers' calls). */
object LogChannel {
    @JvmField
    val WORKER: MessageLogger = MessageLogger()

    /** The feed pages' channel (TabFragment, AdHostFragment). */
    @JvmField
    val DEFAULT: MessageLogger = MessageLogger()

    @JvmField
    val MAIN: MessageLogger = DEFAULT
}
