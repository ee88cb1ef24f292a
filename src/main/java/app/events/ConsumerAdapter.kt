/*
 * Adapts a Kotlin function to RxJava's Consumer, passing each accepted item straight through.
 */
package app.events

import io.reactivex.rxjava3.functions.Consumer

class ConsumerAdapter<T : Any>(private val action: (T) -> Unit) : Consumer<T> {
    override fun accept(o: T): Unit {
        action(o)
    }

}
