/*
 * Reads videos from the shared media store, but returns only one summary entry rather than one
 * item per video. loadGalleries queries the external video table with the projection from
 * columnNames and passes each row to readRow. readRow builds a MediaItem and runs a second query
 * per row. Each scanned item is used only to give the summary entry an album name. hasGallery,
 * forEachItem and queryPages return fixed values.
 */
package app.media.provider

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.binding4.LogUtils
import app.core.text.codec.impl.TextDecoder
import app.player.model.MediaCallback
import app.player.model.MediaItem
import app.player.model.TradeRecord
import com.q.bdo.StringDecoder

class VideoProvider : MediaLoader<MediaItem> {
    override fun readRow(context: Context, cursor: Cursor): MediaItem? {

        val item = MediaItem()

        // Columns are found by decoded name, so the cursor passed in must include them, as the
        // projection from columnNames does.
        val path = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 162)))
        val name = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 152)))
        // This decoded text is the start of the selection clause below, not a column value; the
        // path is bound as its argument.
        val count = StringDecoder.decode(byteArrayOf(), 3)
        val albumname = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 109)))
        item.url = path
        item.title = name
        item.album = albumname
        // Every video item gets the same decoded path constant, whereas image items leave path
        // unset.
        item.path = TextDecoder.decode(byteArrayOf(), 10)

        // The number of rows matching this item's path becomes its duration value
        val countCursor = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columnNames(),
            count + StringDecoder.decode(byteArrayOf(), 137), arrayOf(path), null
        )
        // A null cursor skips this block and leaves duration unset here.
        countCursor?.use {
            item.duration = it.count
            if(!it.isClosed)
                it.close()
        }
        return item
    }

    override fun loadGalleries(context: Context): MutableList<MediaItem> {
        val re = ArrayList<MediaItem>()
        val projection = columnNames()
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // This is the only object that can end up in the result; the per-row items from readRow
        // are discarded after their album is read.
        val item = MediaItem().apply {
            path = TextDecoder.decode(byteArrayOf(), 26)
            title = StringDecoder.decode(byteArrayOf(), 101)
            url = TextDecoder.decode(byteArrayOf(), 248)
        }
        try {
            val cursor = context.contentResolver.query(
                uri,
                projection, null, null,
                StringDecoder.decode(byteArrayOf(), 228)
            )
            // A null cursor skips the loop and returns an empty list, since the summary entry is
            // only added inside the scan or the catch.
            if (cursor != null) {
                cursor.use {
                    it.moveToFirst()
                    do {
                        val temp = readRow(context, it)
                        if (temp != null) {
                            // Only the summary entry is collected, taking the first album found
                            if (item.album.isNullOrEmpty()) {
                                item.album = temp.album
                                // Adds happen only while the album is still empty, so the first
                                // non-empty album stops any further additions.
                                re.add(item)
                            }
                        }
                    } while (it.moveToNext())
                }
            }
        } catch (e: Exception) {
            // If the scan fails while the album is still empty, the summary entry is appended so
            // the caller still receives it.
            if (item.album.isNullOrEmpty()) {
                re.add(item)
            }
            LogUtils.Logger.logDeprecatedB(
                StringDecoder.decode(byteArrayOf(), 170),
                TextDecoder.decode(byteArrayOf(), 176) + e.message
            )
        }
        return re
    }

    /**
     * Reports true for any path without querying.
     */
    override fun hasGallery(context: Context, path: String): Boolean {
        return true
    }

    /**
     * Never invokes the callback and reports zero items.
     */
    override fun forEachItem(context: Context, range: TradeRecord, callback: ((MediaCallback) -> Unit)?): Int {
        return 0
    }

    /**
     * This three-name projection serves both the gallery query and each per-row count query, and
     * it must cover the columns readRow reads.
     */
    override fun columnNames(): Array<String>
        {
            val list = ArrayList<String>()
            list.add(TextDecoder.decode(byteArrayOf(), 46))
            list.add(TextDecoder.decode(byteArrayOf(), 168))
            list.add(StringDecoder.decode(byteArrayOf(), 25))
            return list.toTypedArray()
        }

    /**
     * No paging here: callers get null, not an empty list.
     */
    override fun queryPages(context: Context, query: String, begin: Int, end: Int): MutableList<TradeRecord>? {
        return null
    }


}
