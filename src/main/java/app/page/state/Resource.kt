/*
 * Pairs a loaded value with its load state and an optional message.
 */
package app.page.state

import app.stream.state.LoadState

data class Resource<out T>(
    val data: T,
    val status: LoadState,
    val message: String = ""
)
