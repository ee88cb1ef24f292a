/*
 * Wraps a Kotlin function as an RxJava Consumer, passing each accepted value straight to it.
 */
package app.bigfont.home

import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumer 回调
 */
class ConsumerCallback<T : Any>(val callback: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        callback(t)
    }

}
