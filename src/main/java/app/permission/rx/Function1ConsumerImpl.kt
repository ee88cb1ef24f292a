/*
 * Works like Function1Consumer: each value given to accept goes straight to the wrapped function.
 */
package app.permission.rx

import io.reactivex.rxjava3.functions.Consumer

class Function1ConsumerImpl(val function: (Any?) -> Unit) : Consumer<Any> {

    override fun accept(any: Any) {
        function(any)
    }
}
