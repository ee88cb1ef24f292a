package app.download.model

/** Receives a value (a result, an event, a state). */
fun interface Callback<T> {
    fun accept(value: T)
}
