/*
 * One playlist entry: a mutable position index plus fixed duration, title and path.
 */
package app.alarm

data class PlaybackItem(var index: Int, val duration: Int, val title: String, val path: String)
