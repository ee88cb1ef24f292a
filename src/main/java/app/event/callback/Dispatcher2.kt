/*
 * Defines a contract for handling or dispatching an Intent and returning an integer result.
 */
package app.event.callback

import android.content.Context
import android.content.Intent
import app.binding4.LogUtils
import app.strings.StringCipher

interface Dispatcher2 {

    /**
     * The open fallback implementation logs a fixed message and returns -1 from both methods, so
     * subclasses override only the calls they support.
     */
    open class DefaultDispatcher : Dispatcher2 {

        override fun handleIntent(context: Context, intent: Intent?): Int {
            LogUtils.log(StringCipher.decode(byteArrayOf(), 56))
            return -1
        }

        override fun dispatchIntent(context: Context, intent: Intent?): Int {
            LogUtils.log(StringCipher.decode(byteArrayOf(), 28))
            return -1
        }
    }


    fun handleIntent(
        context: Context,
        intent: Intent?
    ): Int


    fun dispatchIntent(
        context: Context,
        intent: Intent?
    ): Int
}
