package app.ui.policy

/**
 * Whether the settings page offers its safety tip (while the runtime is not ready and the policy not
 * accepted). Nothing in the tree turns this rule on.
 */
object RuleException {
    @JvmStatic
    fun isRuleEnabled(): Boolean = false
}
