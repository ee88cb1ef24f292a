package app.stream.state

/** The states an ad load goes through. */
enum class LoadState {
    STARTED,
    LOADED,
    READY,
    SHOWN,
    CLICKED,
    CLOSED,
    COMPLETED,
    FAILED,
    TIMEOUT,
    CANCELLED,
    UNAVAILABLE
}
