package app.download.model

/** A launch step's body: given the value it answers into. */
fun interface RuleException<T> {
    fun accept(value: T)
}
