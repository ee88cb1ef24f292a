/*
 * Pairs a label and delay with an auto-enable flag and condition.
 */
package app.lifecycle.model

import app.download.model.RuleException

data class Trigger(
        val label: String,
        val delayMs: Long,
        val autoEnable: Boolean,
        val condition: RuleException<ValueCallback<Boolean>>
)
