package app.refresh.cooldown

import app.cleaner.prompt.ConsentManager
import app.cleaner.prompt.StoragePrompt

/**
 * A way of choosing the functions that the result page recommends (HandlerRegistry keeps one per
 * priority). A function is cooling down for five minutes after its card was shown (markUsed).
 */
abstract class CooldownBase {

    private val usedAt = HashMap<Int, Long>()

    abstract fun getPriority(): Int

    fun markUsed(id: Int) {
        usedAt[id] = System.currentTimeMillis()
    }

    fun containsId(id: Int): Boolean = ConsentManager.getInstance().findPrompt(id) != null

    fun isCoolingDown(id: Int): Boolean {
        val last = usedAt[id] ?: return false
        return System.currentTimeMillis() - last < COOLDOWN_MS
    }

    /** A function that may be offered: registered, not dismissed and not cooling down. */
    protected fun isAvailable(id: Int, prompt: StoragePrompt?): Boolean =
        prompt != null && !prompt.isDismissed() && !isCoolingDown(id)

    companion object {
        const val COOLDOWN_MS = 5 * 60 * 1000L
    }
}
