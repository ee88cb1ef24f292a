package app.core.scheduler

/** Whether a launch step is left pending: the loading page sets it when its ad load is cancelled or times out. */
object LaunchController {
    @Volatile
    private var pending = false

    @JvmStatic
    fun setPending(value: Boolean) {
        pending = value
    }
}
