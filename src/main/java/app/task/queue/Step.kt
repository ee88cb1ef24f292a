package app.task.queue

fun interface Step {
    /**
     * Execute this task step.
     */
    fun execute(): Boolean

    class Holder(value: Any) {
        var value: Any? = value
    }
}
