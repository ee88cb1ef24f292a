/*
 * Holds one download's identity, file details, display text, state and completion callback, with
 * checks that compare createdTime to the clock and state to CardType values.
 */
package app.model2

data class DownloadItem(
    val id: Int,
    val name: String,
    val url:String,
    var path: String,
    var mimeType: String,
    var hash: String,
    var title: CharSequence,
    var message: CharSequence,
    var note: String = "",
    var onComplete: (() -> Unit)? = null,
var createdTime: Long = 0L,
var state: CardType? = CardType.title,
var error: CharSequence? = null,
var paused: Boolean = false,
var size: Long? = 0,
    var token: String? = "",
val hidden: Boolean = true,

    var category: String = "",
var extra: String = ""

) {

    // true while less than five minutes have passed since createdTime
    fun isExpired(): Boolean {
        // The window is 5 * 60 * 1000 = 300000 ms; with the default createdTime of 0 the elapsed
        // time far exceeds it, so this returns false.
        return System.currentTimeMillis() - createdTime < 5 * 60 * 1000
    }

    /**
     * A null state matches neither this check nor isQueued.
     */
    fun isRunning(): Boolean = state == CardType.caption

    fun isQueued(): Boolean = state == CardType.anchor
}
