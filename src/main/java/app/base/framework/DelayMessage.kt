package app.base.framework

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

/**
 * RxJava's global error handler: an error that no subscriber could take (it came after dispose,
 * or had no onError) is logged instead of ending the process.
 */
class DelayMessage : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Log.w(DelayMessage::class.java.simpleName, t)
    }
}
