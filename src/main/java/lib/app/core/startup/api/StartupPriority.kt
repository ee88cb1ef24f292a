package lib.app.core.startup.api

/** The start-up steps' priorities (a higher one runs first). */
object StartupPriority {
    @JvmStatic
    fun normal(): Int = 50
}
