/*
 * Captures one TradeRecord or a list of them, along with a context and an optional callback, and
 * build() wraps that payload in a Step.Holder for an AttachmentLoader step.
 */
package app.cache.sync

import android.content.Context
import app.player.model.MediaCallback
import app.player.model.TradeRecord
import app.task.queue.Step

class ActionBuilder(var context: Context, var callback: ((MediaCallback) -> Unit)? = null) {
    private lateinit var payload: Any

    constructor(payload: TradeRecord, context: Context, callback: ((MediaCallback) -> Unit)? = null) : this(context, callback) {
        this.payload = payload
    }

    constructor(payload: List<TradeRecord>, context: Context, callback: ((MediaCallback) -> Unit)? = null) : this(context, callback) {
        this.payload = payload
    }

    /**
     * Only the secondary constructors set the lateinit payload, so calling build() on an object
     * made with the primary constructor alone throws.
     */
    fun build(): Step {
        return AttachmentLoader(Step.Holder(payload), context, callback)
    }
}
