package app.download.model

/** Maps a value to another (a filter when the result is a Boolean). */
fun interface Transformer<A, B> {
    fun apply(value: A): B
}
