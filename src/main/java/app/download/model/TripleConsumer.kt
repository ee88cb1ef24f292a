package app.download.model

/** Receives three values at once (a step's count, index and state; a page and its two flags). */
fun interface TripleConsumer<A, B, C> {
    fun accept(first: A, second: B, third: C)
}
