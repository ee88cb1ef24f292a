package app.flow.ext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineLauncher {

    /**
     * GlobalScope
     * onError 异常回调
     */
    fun <T> launchCatching(
        block: suspend () -> T,
        onError: (Throwable) -> Unit
    ): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            try {
                block()
            } catch (ex: Throwable) {
                ex.printStackTrace()
                onError.invoke(ex)
            }
        }
    }

    /**
     * GlobalScope, as [launchCoroutine]: its callers set LiveData values from the block (FeedViewModel),
     * and the repositories they call move to the IO threads themselves.
     */
    fun <T> launchIo(block: suspend () -> T): Job = launchCoroutine(block)

    /**
     * GlobalScope
     */
    fun <T> launchCoroutine(block: suspend () -> T): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            try {
                block()
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }
}
