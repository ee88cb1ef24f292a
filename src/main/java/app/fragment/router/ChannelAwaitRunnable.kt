/*
 * Runnable that, when run, passes the stored callback continuation into the stored block.
 */
package app.fragment.router

import kotlin.coroutines.Continuation

internal class ChannelAwaitRunnable(
    private val block: (Continuation<Boolean>) -> Unit,
    private val callback: Continuation<Boolean>
) : Runnable {
    override fun run() {
        block(callback)
    }
}
