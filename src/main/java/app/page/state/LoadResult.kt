package app.page.state

import app.stream.state.LoadState

/** The outcome of an ad load for a request: its state and, on failure, why. */
data class LoadResult<T>(val request: T, val state: LoadState, val message: String? = null)
