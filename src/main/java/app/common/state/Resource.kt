package app.common.state

/** A load's state as a page observes it: under way, done with its data, or failed with a message. */
sealed class Resource<out T> {
    class Loading : Resource<Nothing>()

    class Success<out T>(val data: T) : Resource<T>()

    class Error(val message: String?) : Resource<Nothing>()
}
