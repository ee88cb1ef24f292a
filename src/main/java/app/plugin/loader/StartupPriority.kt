package app.plugin.loader

/** Priorities of the StartupTasks; SLService runs the higher value first. */
enum class StartupPriority(private val priority: Int) {
    /** The app's own set-up: holders, key-value store, registries. */
    DEFAULT(100),
    ANALYTICS(50),
    IMAGE_LOADER(40);

    fun value(): Int = priority
}
