package app.http.params

/**
 * The states of one ad session of the mediation (a space's load, then the show of its ad), in the
 * order that the request's consumers read by ordinal (EventDispatcher, SessionInfoFormatter).
 * [priority] ranks them for the session's state gates: 0 before any result, 1 a load result that
 * ends it without an ad, 2 an ad ready, 3 the shown ad's events, 4 the shown ad closed.
 * The show-event callers name some states otherwise; the companion keeps those names.
 */
enum class Endpoint(val priority: Int) {
    /** No session yet. */
    NONE(0),
    /** The session is loading its space's units. */
    IDLE(0),
    /** The shown ad's reward was earned. */
    RESUME(3),
    /** The shown ad's video played to its end. */
    PAUSE(3),
    /** An ad of the space is loaded and ready to show. */
    START(2),
    /** The load ran past the request's timeout. */
    STOP(1),
    /** No unit of the space gave an ad, or the show failed. */
    SHOW(1),
    /** The shown ad's download (package) event. */
    STOP_EVENT(3),
    /** The ad was shown (exposed). */
    INIT(3),
    /** The ad was clicked. */
    CLICK(3),
    /** The shown ad was closed. */
    HIDE(4);

    fun matches(other: Endpoint): Boolean = priority >= other.priority

    fun hasReached(other: Endpoint): Boolean = matches(other)

    /** A load result without an ad (timeout or failure). */
    fun isTransient(): Boolean = priority == 1

    fun isEvent(other: Endpoint): Boolean = this == other

    /** The session's load or show has come to an end (ready, failed, timed out or closed). */
    fun isCompleted(): Boolean = this == START || isTerminal()

    fun isTerminal(): Boolean = isTransient() || this == HIDE

    fun isError(): Boolean = isTransient()

    companion object {
        @JvmField val READY = START
        @JvmField val SUCCESS = INIT
        @JvmField val TIMEOUT = STOP
        @JvmField val FAILED = SHOW
        @JvmField val FAILURE = SHOW
        @JvmField val ERROR = SHOW
        @JvmField val EXPOSURE = INIT
        @JvmField val REWARD = RESUME
        @JvmField val VIDEO_COMPLETE = PAUSE
        @JvmField val PACKAGE_NAME = STOP_EVENT
        @JvmField val CLOSE = HIDE
        @JvmField val DISMISSED = HIDE
    }
}
