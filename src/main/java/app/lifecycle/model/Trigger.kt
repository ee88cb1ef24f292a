package app.lifecycle.model

import app.download.model.RuleException

data class Trigger(
        val label: String,
        val timeout: Long,
        val enabled: Boolean,
        val condition: RuleException<ValueCallback<Boolean>>
)
