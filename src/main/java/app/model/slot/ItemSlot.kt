package app.model.slot

import app.cleaner.prompt.StoragePrompt

/** A recommended function on the result page: the first (type 0) shows large with its countdown, the others (type 1) as cards. */
data class ItemSlot(val type: Int, val item: StoragePrompt)
