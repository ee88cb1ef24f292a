/*
 * Wraps a Kotlin function as an RxJava Consumer, passing each accepted value straight to it.
 */
package app.permission.rx

import io.reactivex.rxjava3.functions.Consumer

class Function1Consumer(val function: (Any?) -> Unit) : Consumer<Any> {

    override fun accept(p0: Any) {
        function(p0)
    }
}
