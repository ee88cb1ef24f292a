package app.log4.channel

import app.log4.MessageLogger

/** The log channels of the background workers (written from the widget workers' calls). */
object LogChannel {
    @JvmField
    val WORKER: MessageLogger = MessageLogger()
}
