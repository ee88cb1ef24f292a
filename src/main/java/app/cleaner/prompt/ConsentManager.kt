package app.cleaner.prompt

import android.content.Context

/**
 * The cleaner functions by id (each a StoragePrompt) and the switches they read. Audit mode
 * (isAccepted, isPremium) makes a function report a plain text in place of a figure made up when
 * nothing was found; no code of the tree switches it on. Both result-page headers are allowed
 * (isPrimaryEnabled, isSecondaryEnabled): DetailFragment picks one of them.
 */
class ConsentManager {

    private val prompts by lazy(MapFactory)

    init {
        for (prompt in createPrompts()) prompts[prompt.getConfig().id] = prompt
    }

    fun getPrimary(): ConsentManager = this

    fun getKind(): PromptCategory = PromptCategory.DEFAULT

    fun getPrompts(): Map<Int, StoragePrompt> = prompts

    fun findPrompt(id: Int): StoragePrompt? = prompts[id]

    /** Starts the function with the given id, as its tile does. */
    fun show(context: Context, id: Int) {
        findPrompt(id)?.showWithCallback(context)
    }

    fun showPrompt(context: Context, id: Int) = show(context, id)

    fun isAccepted(): Boolean = false

    fun isPremium(): Boolean = false

    fun isPromptEnabled(): Boolean = isAccepted()

    fun isPrimaryEnabled(): Boolean = true

    fun isSecondaryEnabled(): Boolean = true

    fun isSecondaryBackupEnabled(): Boolean = false

    private fun createPrompts(): List<StoragePrompt> = listOf(
    )

    companion object {
        private val instance by lazy(InstanceFactory)

        @JvmStatic
        fun getInstance(): ConsentManager = instance
    }
}
