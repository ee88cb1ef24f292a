package app.refresh.cooldown

import app.cleaner.prompt.ConsentManager

/** The fallback: any available function, in random order. */
class CooldownRotator : CooldownBase() {

    override fun getPriority() = 1

    fun shuffledAvailableIds(): List<Int> =
        ConsentManager.getInstance().getPrompts().values.filter { isAvailable(it) }.map { it.getConfig().id }.shuffled()
}
