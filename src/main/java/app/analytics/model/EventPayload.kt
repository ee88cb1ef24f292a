/*
 * Holds the fields of one content item as a Parcelable with mutable properties and defaults.
 * Callers set the fields directly. display, type and imageFlag are not stored on their own; they
 * read and write footer, source and level. toString prints a fixed subset of the fields.
 */
package app.analytics.model

import android.os.Parcelable
import app.download.model.Callback
import app.util2.StringHelper
import app.util2.TextDecoder
import com.q.bdo.StringDecoder
import kotlinx.android.parcel.Parcelize

@Parcelize
class EventPayload : Parcelable {

    var holder: AdContainerHolder? = null

    var tags: List<String>? = null

    var packageLabel: String? = null

    companion object {

        const val ZERO = 0

        const val ONE = 1

        const val THREE = 3

        const val FOUR = 4

        const val FIVE = 5

    }

    @Transient
    var callback: Callback<RuleException>? = null

    var timeoutMillis: Long = -1

    var flagged = false

    var level = 0

    var ratio: Double = 0.0

    var label: String = StringDecoder.decode(byteArrayOf(), 244)

    var category: String? = null

    var source: String? = null

    var url: String? = null

    var title: String? = null

    var subtitle: String? = null

    var footer: String? = null

    var description: String? = null

    var imageUrls: List<String>? = null

    var avatarUrl: String? = null

    var isActive = false

    var isCollapsed = false

    var enabled = false

    var extra: String? = null

    var content: String? = null

    var appKey: String? = null

    var sessionId: String? = null

    var hotId: String? = null

    var hotWord: String? = null

    var imageUrl: String? = null

    var score: Int = 0

    /** The message feed's names (CacheWriter): its time is the footer the lists show, its kind the source, its image flag the level. */
    var display: String?
        get() = footer
        set(value) { footer = value }

    /**
     * Shares storage with source, so setting either one changes what both return.
     */
    var type: String?
        get() = source
        set(value) { source = value }

    /**
     * Reads and writes level directly, so imageFlag and level are always the same number.
     */
    var imageFlag: Int
        get() = level
        set(value) { level = value }

    var pageId: String? = null

    var textPair: TextPair? = null

    override fun toString(): String {
        // Puts decoded labels between level, category, content, title, sessionId and tags.
        // appendAndFinish then adds extra and a closing ')'. Null fields print as null.
        return StringHelper.appendAndFinish(StringBuilder().run {
            append(TextDecoder.decode(byteArrayOf(), 72))
            append(level)
            append(TextDecoder.decode(byteArrayOf(), 239))
            append(category)
            append(StringDecoder.decode(byteArrayOf(), 149))
            append(content)
            append(StringDecoder.decode(byteArrayOf(), 75))
            append(title)
            append(TextDecoder.decode(byteArrayOf(), 33))
            append(sessionId)
            append(StringDecoder.decode(byteArrayOf(), 39))
            // tags prints through List.toString, so a list of a and b appears as [a, b].
            append(tags)
            append(TextDecoder.decode(byteArrayOf(), 24))
        }, extra, ')')
    }

}
