/*
 * Reads images from the shared media store into MediaItem objects for a gallery list.
 * loadGalleries queries the external images table with the projection from columnNames, walks the
 * cursor and hands each row to readRow. readRow copies three columns and then runs a second query
 * for that row's path. The list opens with a summary entry built from decoded constants.
 * hasGallery, forEachItem and queryPages return fixed values without touching the store.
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

class ImageProvider : MediaLoader<MediaItem> {
    /**
     * Never returns null in this body, and each call issues one extra content query, so a scan of
     * N rows in loadGalleries costs N+1 queries.
     */
    override fun readRow(context: Context, cursor: Cursor): MediaItem? {

        val item = MediaItem()

        // Columns are looked up by decoded name on each call, so the cursor passed in must carry
        // them in its projection, which columnNames supplies.
        val path = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 67)))
        val name = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 233)))
        // Not a column value: this decoded text is the leading part of the selection clause built
        // below, with the path bound as its single argument.
        val count = StringDecoder.decode(byteArrayOf(), 143)
        val albumname = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 80)))
        item.url = path
        item.title = name
        item.album = albumname

        // The number of rows matching this item's path becomes its duration value
        val countCursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columnNames(),
            count + TextDecoder.decode(byteArrayOf(), 113), arrayOf(path), null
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
        // The list starts with the summary entry, so the caller gets at least one item even when
        // the query fails.
        val re = ArrayList<MediaItem>()
        val projection = columnNames()
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        val item = MediaItem().apply {
            title = StringDecoder.decode(byteArrayOf(), 236)
            url = TextDecoder.decode(byteArrayOf(), 76)
        }
        re.add(item)
        try {
            val cursor = context.contentResolver.query(
                uri,
                projection, null, null,
                TextDecoder.decode(byteArrayOf(), 244)
            )
            if (cursor != null) {
                cursor.use {
                    // Rows are read from the first one on; readRow only reads the cursor at its
                    // current position and never moves it.
                    it.moveToFirst()
                    do {
                        val temp = readRow(context, it)
                        if (temp != null) {
                            // Duplicates, judged by MediaItem equality, are dropped, including any
                            // row equal to the summary entry.
                            if (!re.contains(temp)) {
                                // The summary entry takes the first album found
                                if (item.album.isNullOrEmpty()) {
                                    item.album = temp.album
                                }
                                re.add(temp)
                            }
                        }
                    } while (it.moveToNext())
                }
            }
        } catch (e: Exception) {
            // Any failure, including one thrown by readRow's nested query, is logged and ends the
            // scan; items added before it are still returned.
            LogUtils.Logger.logDeprecatedB(
                TextDecoder.decode(byteArrayOf(), 27),
                StringDecoder.decode(byteArrayOf(), 69) + e.message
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
     * This projection is shared by the gallery query and every per-row count query; its four
     * decoded names must include each column readRow reads.
     */
    override fun columnNames(): Array<String>
        {
            val list = ArrayList<String>()
            list.add(TextDecoder.decode(byteArrayOf(), 120))
            list.add(StringDecoder.decode(byteArrayOf(), 128))
            list.add(StringDecoder.decode(byteArrayOf(), 46))
            list.add(TextDecoder.decode(byteArrayOf(), 183))
            return list.toTypedArray()
        }

    /**
     * No paging here: callers get null, not an empty list.
     */
    override fun queryPages(context: Context, query: String, begin: Int, end: Int): MutableList<TradeRecord>? {
        return null
    }


}
