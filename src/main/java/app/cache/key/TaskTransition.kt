package app.cache.key

import app.http.params.item.LoadedItem

/**
 * 任务与其所处状态的配对。
 */
class TaskTransition(
    val task: LoadedItem,
    val state:LoadedItem.State
)
