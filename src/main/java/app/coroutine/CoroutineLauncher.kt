package app.coroutine

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object CoroutineLauncher {

    private val mainScope by lazy { MainScope() }
    private fun getScope() = mainScope

    // Any exception thrown by the block is printed and swallowed.
    fun <T> launch(
        block: suspend () -> T
    ): Job {
        return getScope().launch {
            try {
                block()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    // Like launch, but also hands the exception to onError after printing it.
    fun <T> launchWithHandler(
        block: suspend () -> T,
        onError: (Throwable) -> Unit
    ): Job {
        return getScope().launch {
            try {
                block()
            } catch (t: Throwable) {
                t.printStackTrace()
                onError(t)
            }
        }
    }
}
