package app.storage.keys

import app.log4.MessageLogger

/** The scene reminders' log: lines of the reminder steps and their pages, under one tag. */
object PrefsAccess {

    class Store(private val tag: String) {
        private val logger = MessageLogger()

        fun log(message: String) = logger.info(tag, message)

        /** A line under the step's own tag. */
        fun log(stepTag: String, message: String) = logger.info(stepTag, message)

        fun info(message: String) = logger.info(tag, message)

        fun record(message: String) = logger.info(tag, message)

        fun logWarning(message: String) = logger.warn(tag, message)
    }

    @get:JvmName("store")
    val store = Store("scene")

    @get:JvmName("baseStore")
    val baseStore = store

    @JvmStatic
    fun getStore(): Store = store

    @JvmStatic
    fun getBaseStore(): Store = baseStore
}
