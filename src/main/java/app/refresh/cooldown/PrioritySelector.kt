package app.refresh.cooldown

import app.cleaner.prompt.ConsentManager
import app.cleaner.prompt.StoragePrompt

/** Recommends, in the order the function lists them, the functions its menu names (its own left out). */
class PrioritySelector : CooldownBase() {

    override fun getPriority() = 0

    fun getEligibleIds(prompt: StoragePrompt? = null): List<Int> {
        val manager = ConsentManager.getInstance()
        val ids = prompt?.buildMenuIds() ?: manager.getPrompts().keys.toList()
        val own = prompt?.getConfig()?.id
        return ids.filter { it != own && isAvailable(it, manager.findPrompt(it)) }.distinct()
    }
}
