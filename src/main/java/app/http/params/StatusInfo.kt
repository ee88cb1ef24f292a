package app.http.params

/** The code and message that came with a session's latest state (a failure's reason, else [EMPTY]). */
data class StatusInfo(val code: Int, val message: String) {
    companion object {
        @JvmField
        val EMPTY = StatusInfo(0, "")
    }
}
