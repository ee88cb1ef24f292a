package app.refresh.cooldown

import app.cleaner.prompt.ConsentManager

/** The fallback: any available function, in random order. */
class CooldownRotator : CooldownBase() {

    override fun getPriority() = 1

    fun shuffledAvailableIds(): List<Int> =
        ConsentManager.getInstance().getPrompts().filter { isAvailable(it.key, it.value) }.keys.shuffled()
}
