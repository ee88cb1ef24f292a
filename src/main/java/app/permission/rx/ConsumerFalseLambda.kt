/*
 * Adapts an error callback to a Consumer: the Throwable is ignored and false is reported.
 */
package app.permission.rx

import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Lambda

class ConsumerFalseLambda(
        val consumer: Consumer<Boolean>
) : Lambda<Unit>(1), Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        consumer.accept(false)
    }
}
