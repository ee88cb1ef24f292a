/*
 * Reads, adds and deletes images in the platform MediaStore and turns image rows into TradeRecord
 * objects. Every query uses the same column list from getProjection and the same collection URI
 * from getImagesUri. Each row goes to fromCursor, which returns null for rows to skip, and the
 * query methods then apply one shared prefix and timestamp filter. On Android R and later,
 * deletion is handed to a system confirmation request. Before R, rows are deleted directly, and on
 * Q the user action carried by a RecoverableSecurityException is used instead. Results of these
 * prompts go to the launching Activity with request code 100, not back to this class.
 */
package app.media.provider

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.app.RecoverableSecurityException
import app.log2.Logger
import app.player.model.MediaCallback
import app.player.model.MediaItem
import app.player.model.TradeRecord
import app.util2.StringHelper
import com.codec.strings.StringTable
import app.core.text.decoding.StringDecoder
import app.coroutine.StorageUtils
import java.io.File

class MediaStoreRepository {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 47)
    }

    /**
     * Every query, insert and delete here builds on this collection URI, so ids taken from a query
     * are always appended to the same base they came from.
     */
    private fun getImagesUri(): Uri {
        // On Q and later the URI comes from getContentUri with a decoded volume name. Earlier
        // versions use the legacy external content URI.
        return if (isScopedStorageAvailable()) {
            MediaStore.Images.Media.getContentUri(StringDecoder.decode(byteArrayOf(), 133))
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
    }

    private fun isScopedStorageAvailable(): Boolean {
        // VERSION_CODES.Q is API level 29. The same check gates the RecoverableSecurityException
        // fallback in both delete methods.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    /**
     * Fills the row for a newly copied image. The file name goes under two keys and the one
     * timestamp under three. It also stores the file's absolute path and its byte length, read
     * from disk at call time.
     */
    private fun buildImageValues(context: Context, file: File, timestamp: Long): ContentValues {
        val values = ContentValues()
        values.put(StringTable.decode(byteArrayOf(), 102), file.name)
        values.put(StringTable.decode(byteArrayOf(), 150), file.name)
        values.put(StringTable.decode(byteArrayOf(), 39), StringDecoder.decode(byteArrayOf(), 251))
        values.put(StringDecoder.decode(byteArrayOf(), 63), timestamp)
        values.put(StringTable.decode(byteArrayOf(), 2), timestamp)
        values.put(StringDecoder.decode(byteArrayOf(), 215), timestamp)
        values.put(StringTable.decode(byteArrayOf(), 192), 0)
        values.put(StringTable.decode(byteArrayOf(), 96), file.absolutePath)
        values.put(StringTable.decode(byteArrayOf(), 36), file.length())
        return values
    }

    fun queryImages(context: Context, bucket: String, offset: Int, limit: Int): List<TradeRecord> {
        val images = mutableListOf<TradeRecord>()
        val uri = getImagesUri()
        val projection = getProjection()
        var selection: String? = null
        var selectionArgs: Array<String>? = null
        // If bucket equals the decoded constant, selection and its arguments stay null and every
        // image row is read. Any other value becomes the single bound argument of the decoded
        // selection.
        if (bucket != StringDecoder.decode(byteArrayOf(), 7)) {
            selection = StringDecoder.decode(byteArrayOf(), 149)
            selectionArgs = arrayOf(bucket)
        }
        val sortOrder = StringTable.decode(byteArrayOf(), 164)
        try {
            val cursor: Cursor? = context.applicationContext.contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)
            // If the query returns a null cursor, this block is skipped and the empty list is
            // returned.
            cursor?.let {
                while (it.moveToNext()) {
                    val image: TradeRecord? = fromCursor(context, it)
                    // A row is kept only if fromCursor accepted it, at least one of the two prefix
                    // checks is false, and its timestamp is positive. For example, a record where
                    // both hasUrlPrefix and hasUrlAltPrefix are true is dropped, while one
                    // matching just one prefix is kept.
                    if (image != null && (!image.hasUrlPrefix() || !image.hasUrlAltPrefix()) && image.timestamp > 0) {
                        images.add(image)
                    }
                }
                it.close()
            }
        } catch (e: Exception) {
            // Any exception is only logged, and whatever rows were collected before it are
            // returned, so a failure partway through the cursor gives a partial list rather than
            // an error.
            Logger.logDeprecatedB(StringDecoder.decode(byteArrayOf(), 96), StringDecoder.decode(byteArrayOf(), 29) + e.message)
        }
        return images
    }

    /**
     * fromCursor looks up columns by name, and getColumnIndex returns -1 for a name that is not in
     * this projection, so every column it reads must be listed here.
     */
    fun getProjection(): Array<String> {
        val projections = mutableListOf<String>()
        projections.add(StringDecoder.decode(byteArrayOf(), 21))
        projections.add(StringDecoder.decode(byteArrayOf(), 87))
        projections.add(StringTable.decode(byteArrayOf(), 145))
        projections.add(StringDecoder.decode(byteArrayOf(), 72))
        projections.add(StringDecoder.decode(byteArrayOf(), 53))
        projections.add(StringDecoder.decode(byteArrayOf(), 89))
        projections.add(StringTable.decode(byteArrayOf(), 208))
        projections.add(StringTable.decode(byteArrayOf(), 240))
        projections.add(StringDecoder.decode(byteArrayOf(), 250))
        projections.add(StringTable.decode(byteArrayOf(), 131))
        projections.add(StringDecoder.decode(byteArrayOf(), 55))
        projections.add(StringTable.decode(byteArrayOf(), 118))
        return projections.toTypedArray()
    }

    // Skips rows whose file is missing or whose dimensions are unknown.
    fun fromCursor(context: Context, cursor: Cursor): TradeRecord? {
        val size = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 241)))
        val path = cursor.getString(cursor.getColumnIndex(StringTable.decode(byteArrayOf(), 109)))
        
        // These checks run before any other column is read. A null or empty path, a negative size,
        // or a file that StringHelper.fileExists no longer finds all give null. A size of exactly
        // 0 still passes.
        if (path == null || path.isEmpty() || size < 0 || !StringHelper.fileExists(path)) {
            return null
        }

        val id = cursor.getLong(cursor.getColumnIndex(StringTable.decode(byteArrayOf(), 86)))
        val label = cursor.getString(cursor.getColumnIndex(StringTable.decode(byteArrayOf(), 200)))
        val prefix = cursor.getString(cursor.getColumnIndex(StringTable.decode(byteArrayOf(), 246)))
        val altPrefix = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 162)))
        val mimeType = cursor.getString(cursor.getColumnIndex(StringTable.decode(byteArrayOf(), 225)))
        // This value is in seconds and is multiplied by 1000 when the record is built, so 5
        // becomes 5000.
        val seconds = cursor.getLong(cursor.getColumnIndex(StringTable.decode(byteArrayOf(), 45)))
        
        val width = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 244)))
        val height = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 176)))

        // Rows with either dimension at zero are dropped. For example, width 640 and height 0
        // returns null.
        return if (width != 0L && height != 0L) {
            TradeRecord(id, label, path, seconds * 1000, mimeType, size, prefix, altPrefix)
        } else {
            null
        }
    }

    /**
     * Copies the source into the DCIM directory under the name from StorageUtils.getFileName,
     * inserts a row stamped with the current time, and then asks the media scanner to scan the
     * copy. It returns true on every path that does not throw.
     */
    fun addToGallery(context: Context, path: String): Boolean {
        val resolver: ContentResolver = context.contentResolver
        val dcimDir = StorageUtils.dcimPath
        val file = File("$dcimDir/${StorageUtils.getFileName(path)}")
        val name = file.absolutePath
        StorageUtils.copyFile(path, name)
        val values = buildImageValues(context, file, System.currentTimeMillis())
        resolver.insert(getImagesUri(), values)
        // The scan runs asynchronously, and its path and URI are passed to onScanCompleted.
        MediaScannerConnection.scanFile(context, arrayOf<String>(file.path), arrayOf<String>()) { s, uri -> onScanCompleted(s, uri) }
        return true
    }

    private fun onScanCompleted(s: String?, uri: Uri?) {}

    fun deleteImages(context: Context, images: List<TradeRecord>, callback: ((MediaCallback) -> Unit)?) {
        val contentResolver: ContentResolver = context.applicationContext.contentResolver
        val idsUri = ArrayList<Uri>()
        for (image in images) {
            // If any image has a null userId, `!!` throws here, before anything is deleted.
            idsUri.add(ContentUris.withAppendedId(getImagesUri(), image.userId!!))
        }
        // On R and later, one request covers every URI at once. It is launched only when the
        // context is an Activity, and this branch never invokes the callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The system asks the user to confirm the deletion.
            Logger.logDeprecatedB(StringTable.decode(byteArrayOf(), 49), StringTable.decode(byteArrayOf(), 176))
            val deleteRequest = MediaStore.createDeleteRequest(contentResolver, idsUri)
            (context as? Activity)?.startIntentSenderForResult(deleteRequest.intentSender, 100, null, 0, 0, 0, null)
        } else {
            Logger.logDeprecatedB(StringDecoder.decode(byteArrayOf(), 234), StringTable.decode(byteArrayOf(), 178) + idsUri)
            for (image in images) {
                try {
                    // Before R, images are deleted one at a time, so a failure on one image does
                    // not stop the rest.
                    contentResolver.delete(ContentUris.withAppendedId(getImagesUri(), image.userId!!), null, null)
                } catch (securityException: Exception) {
                    // A failed image is skipped unless three things hold: the device runs Q or
                    // later, the exception is a RecoverableSecurityException, and the context is
                    // an Activity. In that case the system prompt is launched with the image label
                    // in the bundle, and PENDING is reported.
                    if (!isScopedStorageAvailable() || securityException !is RecoverableSecurityException || context !is Activity) continue
                    val bundle = Bundle()
                    bundle.putString(StringDecoder.decode(byteArrayOf(), 74), image.label)
                    context.startIntentSenderForResult(
                        securityException.userAction.actionIntent.intentSender,
                        100,
                        null,
                        0,
                        0,
                        0,
                        bundle
                    )
                    if (callback == null) continue
                    callback.invoke(MediaCallback.PENDING)
                }
            }
            // SUCCESS is reported after the loop even when some images failed or are pending, so a
            // caller may get several PENDING calls followed by one SUCCESS.
            callback?.invoke(MediaCallback.SUCCESS)
        }
    }

    fun getAlbums(context: Context): List<MediaItem>? {
        return null
    }

    /**
     * Works like queryImages but always filters by bucketName, using its own decoded selection and
     * sort order. A null cursor gives an empty list.
     */
    fun queryImagesByBucket(context: Context, bucketName: String, offset: Int, limit: Int): MutableList<TradeRecord> {
        val images = mutableListOf<TradeRecord>()

        val contentResolver = context.contentResolver
        val selection = StringTable.decode(byteArrayOf(), 137)
        val selectionArgs = arrayOf(bucketName)
        val sortOrder = StringDecoder.decode(byteArrayOf(), 127)
        val projection = getProjection()
        val uri = getImagesUri()
        try {
            val cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder) ?: return images

            // use closes the cursor even if iteration throws or the block returns early.
            cursor.use {
                // If moveToFirst fails there are no rows, and the empty list is returned.
                if (!it.moveToFirst()) return images
                // The first row is processed after moveToFirst, and the loop ends when moveToNext
                // reports no further row.
                while (true) {
                    val image = fromCursor(context, it)
                    if (image != null && (!image.hasUrlPrefix() || !image.hasUrlAltPrefix()) && image.timestamp > 0) {
                        images.add(image)
                    }
                    if (!it.moveToNext()) break
                }
                if (!it.isClosed) it.close()
            }

        } catch (e: Exception) {
            Logger.logDeprecatedB(StringTable.decode(byteArrayOf(), 155), StringDecoder.decode(byteArrayOf(), 199) + e.message)
        }

        return images
    }

    /**
     * Same pattern as queryImagesByBucket, with path as the single bound selection argument and
     * its own decoded selection and sort order.
     */
    fun queryImagesByPath(context: Context, path: String): MutableList<TradeRecord> {
        val images = mutableListOf<TradeRecord>()

        val contentResolver = context.contentResolver
        val selection = StringDecoder.decode(byteArrayOf(), 194)
        val selectionArgs = arrayOf(path)
        val sortOrder = StringTable.decode(byteArrayOf(), 238)
        val projection = getProjection()
        val uri = getImagesUri()
        try {
            val cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder) ?: return images

            cursor.use {
                if (!cursor.moveToFirst()) return images
                while (true) {
                    val image = fromCursor(context, cursor)
                    if (image != null && (!image.hasUrlPrefix() || !image.hasUrlAltPrefix()) && image.timestamp > 0) {
                        images.add(image)
                    }
                    if (!cursor.moveToNext()) break
                }
                if (!cursor.isClosed) cursor.close()
            }

        } catch (e: Exception) {
            Logger.logDeprecatedB(StringDecoder.decode(byteArrayOf(), 59), StringTable.decode(byteArrayOf(), 162) + e.message)
        }

        return images
    }

    /**
     * Returns the number of rows deleted. An image with a null or empty label returns 0 without
     * touching the store.
     */
    fun deleteImage(context: Context, image: TradeRecord, callback: ((MediaCallback) -> Unit)?): Int {
        if (image.label.isNullOrEmpty()) return 0
        var result = 0
        val contentResolver: ContentResolver = context.applicationContext.contentResolver
        // A null userId throws here, outside the try, so the exception reaches the caller.
        val uri: Uri = ContentUris.withAppendedId(getImagesUri(), image.userId!!)
        try {
            result = contentResolver.delete(uri, null, null)
            Logger.logDeprecatedB(StringTable.decode(byteArrayOf(), 159), StringTable.decode(byteArrayOf(), 210) + image.label)
        } catch (securityException: Exception) {
            // Only on Q or later, with a RecoverableSecurityException and an Activity context, is
            // the user asked for permission and PENDING reported. Every exception still returns 0,
            // so the return value alone cannot tell a pending prompt from a failure.
            if (isScopedStorageAvailable() && securityException is RecoverableSecurityException && context is Activity) {
                val bundle = Bundle()
                bundle.putString(StringTable.decode(byteArrayOf(), 103), image.label)
                context.startIntentSenderForResult(
                    securityException.userAction.actionIntent.intentSender,
                    100,
                    null,
                    0,
                    0,
                    0,
                    bundle
                )
                callback?.invoke(MediaCallback.PENDING)
            }
            Logger.logDeprecatedB(StringDecoder.decode(byteArrayOf(), 170), StringTable.decode(byteArrayOf(), 30) + image.label)
            return 0
        }
        // This is reached only when delete returned normally, so SUCCESS is reported even if it
        // matched 0 rows.
        callback?.invoke(MediaCallback.SUCCESS)
        return result
    }
}
