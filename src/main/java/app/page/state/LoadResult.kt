package app.page.state

/** The outcome of an ad load for a request: the [Resource] of it (its state and, on failure, why). */
typealias LoadResult<T> = Resource<T>
