/*
 * Runnable that, when run, passes its stored continuation into the stored block.
 */
package app.fragment.router

import kotlin.coroutines.Continuation

internal class AwaitRunnable(
    private val block: (Continuation<Boolean>) -> Unit,
    private val continuation: Continuation<Boolean>
) : Runnable {
    override fun run() {
        block(continuation)
    }
}
