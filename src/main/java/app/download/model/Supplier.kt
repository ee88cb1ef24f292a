package app.download.model

/** Hands out a value of type [T] (StateHolder's signal, read by the ad rules' RuleException). */
interface Supplier<T> {
    fun apply(): T
}
