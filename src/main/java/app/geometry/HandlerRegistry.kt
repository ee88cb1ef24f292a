/*
 * Holds one shared map of handlers keyed by their priority, filled once at construction;
 * getHandler returns an entry cast unchecked to the type the caller expects.
 */
package app.geometry

import app.refresh.cooldown.CooldownBase
import app.refresh.cooldown.CooldownRotator
import app.refresh.cooldown.PrioritySelector

class HandlerRegistry {
    private val handlers = hashMapOf<Int, CooldownBase>()

    init {
        registerHandler(PrioritySelector())
        registerHandler(CooldownRotator())
    }

    private fun registerHandler(handler: CooldownBase) {
        // A handler with the same priority replaces the earlier one.
        handlers[handler.getPriority()] = handler
    }

    fun <T : CooldownBase> getHandler(key: Int): T {
        @Suppress("UNCHECKED_CAST")
        return handlers[key] as T
    }

    companion object {
        private val holder by lazy { HandlerRegistry() }

        fun getInstance() = holder
    }
}
