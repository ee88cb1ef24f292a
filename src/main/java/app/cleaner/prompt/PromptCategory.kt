package app.cleaner.prompt

/** The group a cleaner function belongs to (StoragePrompt.getCategory, ConsentManager's kind). */
enum class PromptCategory {
    DEFAULT
}
