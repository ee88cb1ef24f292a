package app.handler.limit

import ads.interrupt.AdInterruptManager
import app.dispatch.queueOf as toRequestBuilder
import app.init.function.Option
import app.init.function.Transformer
import kotlin.jvm.JvmStatic
import sdk.ad.base.Task

/** Runs a [Task] through the registered [Transformer]s. */
class HandlerChain private constructor() {

    /**
     * Returns an [Option] built from the first handler result on [task] whose `isEnabled`
     * is set; handlers that throw are skipped. Falls back to `Option.factory.getEnabled()`
     * when no handler matches or none are registered.
     */
    fun dispatch(task: Task): Option {
        val hub = AdInterruptManager.instance
        val handlers = hub.predicates
        if (handlers.isEmpty()) {
            return Option.factory.getEnabled()
        }

        val request = task.toRequestBuilder()
        var current: Option = Option.factory.getEnabled()
        for (handler in handlers) {
            try {
                val result = handler.apply(request)
                if (result.enabled) {
                    current = Option(
                        enabled = true,
                        index = result.index,
                        label = result.label,
                        payload = result.payload
                    )
                    break
                }
            } catch (_: Exception) {
                // A faulty hook must not break the dispatch chain.
            }
        }
        return current
    }

    companion object {
        private val instanceLazy: Lazy<HandlerChain> = lazy { HandlerChain() }

        @JvmStatic
        fun getInstance(): HandlerChain = instanceLazy.value
    }
}
