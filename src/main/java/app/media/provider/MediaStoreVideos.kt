/*
 * Reads, adds and removes device videos through the MediaStore video collection. queryVideos
 * requests the columns from getProjection, optionally filters on a bucket value, and maps each
 * cursor row through readFromCursor into a TradeRecord, keeping only records that pass their
 * URL-prefix check and have a positive timestamp. insertVideo copies a file into the DCIM path,
 * inserts a row described by buildContentValues and asks the media scanner to scan the copy.
 * deleteVideo removes a row by the record's userId and reports the outcome through a
 * MediaCallback. Every operation resolves its collection URI through getVideoCollectionUri, which
 * switches on the Q API level.
 */
package app.media.provider

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.common.security.strings.decode.StringCipher
import app.binding4.LogUtils
import app.coroutine.StorageUtils
import app.player.model.MediaCallback
import app.player.model.MediaItem
import app.player.model.TradeRecord
import com.guard.strings.StringDecoder
import java.io.File

open class MediaStoreVideos {

    /**
     * Reads the row at the cursor's current position, looking up each column index by name on
     * every call. The values go to TradeRecord in constructor order, not read order: parentId is
     * passed fourth and extra sixth.
     */
    fun readFromCursor(context: Context, cursor: Cursor): TradeRecord {
        val timestamp = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 50)))
        val label = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 23)))
        val title = cursor.getString(cursor.getColumnIndex(StringCipher.decode(byteArrayOf(), 153)))
        val iconPath = cursor.getString(cursor.getColumnIndex(StringCipher.decode(byteArrayOf(), 149)))
        val summary = cursor.getString(cursor.getColumnIndex(StringCipher.decode(byteArrayOf(), 71)))
        val imageUrl = cursor.getString(cursor.getColumnIndex(StringCipher.decode(byteArrayOf(), 213)))
        val parentId = cursor.getLong(cursor.getColumnIndex(StringCipher.decode(byteArrayOf(), 108)))
        val extra = cursor.getLong(cursor.getColumnIndex(StringCipher.decode(byteArrayOf(), 46)))
        return TradeRecord(timestamp, label, title, parentId, imageUrl, extra, iconPath, summary)
    }

    fun listFolders(context: Context): List<MediaItem>? = null

    /**
     * Builds the column list that queryVideos passes to the resolver; readFromCursor can only read
     * columns requested here.
     */
    fun getProjection(): Array<String> {
        val list = ArrayList<String>()
        list.add(StringDecoder.decode(byteArrayOf(), 29))
        list.add(StringCipher.decode(byteArrayOf(), 150))
        list.add(StringCipher.decode(byteArrayOf(), 27))
        list.add(StringDecoder.decode(byteArrayOf(), 57))
        list.add(StringCipher.decode(byteArrayOf(), 50))
        list.add(StringCipher.decode(byteArrayOf(), 127))
        list.add(StringDecoder.decode(byteArrayOf(), 231))
        list.add(StringCipher.decode(byteArrayOf(), 117))
        list.add(StringCipher.decode(byteArrayOf(), 113))
        return list.toTypedArray()
    }

    /**
     * Returns an empty list when the resolver gives no cursor or the query throws, because the
     * catch only logs and then falls through to the final return.
     */
    fun queryVideos(context: Context, bucket: String, offset: Int, limit: Int): List<TradeRecord> {
        val videos = mutableListOf<TradeRecord>()
        val applicationContext = context.applicationContext
        val contentResolver = applicationContext.contentResolver

        // selection and selectionArgs are always set together. A bucket equal to the special
        // decoded value disables filtering; any other bucket is bound as the single selection
        // argument.
        val selection: String?
        val selectionArgs: Array<String>?

        if (bucket != StringCipher.decode(byteArrayOf(), 127)) {
            selection = StringCipher.decode(byteArrayOf(), 248)
            selectionArgs = arrayOf(bucket)
        } else {
            selection = null
            selectionArgs = null
        }

        val projection: Array<String> = getProjection()
        val sortOrder = StringCipher.decode(byteArrayOf(), 166)

        val mediaUri = getVideoCollectionUri()

        try {
            // The elvis return leaves the list empty when the provider yields no cursor.
            val cursor = contentResolver.query(mediaUri, projection, selection, selectionArgs, sortOrder) ?: return videos

            cursor.use {
                cursor.moveToFirst()
                do {
                    val video: TradeRecord? = readFromCursor(context, cursor)
                    // A row is kept only when the record passes hasUrlPrefix or hasUrlAltPrefix
                    // and its timestamp is above zero, so a row with timestamp 0 is dropped.
                    if (video != null
                        && (video.hasUrlPrefix() || video.hasUrlAltPrefix())
                        && video.timestamp > 0L) {
                        videos += video
                    }
                } while (cursor.moveToNext())

                if (!cursor.isClosed) {
                    cursor.close()
                }
            }
        } catch (e: Exception) {
            LogUtils.logDeprecatedB(StringDecoder.decode(byteArrayOf(), 106), "${StringCipher.decode(byteArrayOf(), 97)}${e.message}")
        }

        return videos
    }

    /**
     * Returns the number of deleted rows, or 0 when the label is null or empty or the delete
     * throws. A null userId makes the non-null assertion throw before the try is reached.
     */
    fun deleteVideo(context: Context, tradeRecord: TradeRecord, callback: ((MediaCallback) -> Unit)?): Int {
        if (tradeRecord.label.isNullOrEmpty()) return 0

        val contentResolver = context.contentResolver
        val mediaContentUri = getVideoCollectionUri()
        val videoId = tradeRecord.userId
        val contentUri = ContentUris.withAppendedId(mediaContentUri, videoId!!)

        var retList = 0
        try {
            retList = contentResolver.delete(contentUri, null, null)
            LogUtils.logDeprecatedB(StringDecoder.decode(byteArrayOf(), 65), "${StringCipher.decode(byteArrayOf(), 160)}${tradeRecord.label}")
        } catch (ex: Exception) {
            // On Q and later, a RecoverableSecurityException means write access to this item must
            // be granted by the user. The prompt is launched and PermissionRequested is reported
            // only when the context is an Activity; otherwise no callback fires for that case. Any
            // other failure reports Done.
            if (supportsScopedStorage()
                && (ex is RecoverableSecurityException)) {
                if (context is Activity) {
                    // Ask the user to grant write access to this item
                    val intentSender = ex.userAction.actionIntent.intentSender
                    // The Activity receives request code 100 in its result callback.
                    context.startIntentSenderForResult(intentSender, 100, null, 0, 0, 0, null)
                    callback?.invoke(MediaCallback.PermissionRequested)
                }
            } else {
                callback?.invoke(MediaCallback.Done)
            }
            LogUtils.logDeprecatedB(StringDecoder.decode(byteArrayOf(), 219), "${StringDecoder.decode(byteArrayOf(), 212)}${tradeRecord.label}")
            return 0
        }
        callback?.invoke(MediaCallback.Done)
        return retList
    }

    /**
     * Copies the source into the DCIM directory under its own file name, then inserts a row for
     * the copy. It always returns true, whatever the copy or insert produces; a null insert URI is
     * only logged.
     */
    fun insertVideo(context: Context, videoPath: String): Boolean {
        val contentResolver = context.contentResolver
        val targetFile = File("${StorageUtils.dcimPath}/${StorageUtils.getFileName(videoPath)}")
        val destVideoPath = targetFile.absolutePath

        StorageUtils.copyFile(videoPath, destVideoPath)

        // Milliseconds since the epoch; buildContentValues writes this one value under three keys.
        val currentTimeSeconds = System.currentTimeMillis()
        val contentValues = buildContentValues(context, targetFile, currentTimeSeconds)
        val mediaContentUri = getVideoCollectionUri()
        val contentUri = contentResolver.insert(mediaContentUri, contentValues)

        LogUtils.logDeprecatedB(StringDecoder.decode(byteArrayOf(), 83), "${StringCipher.decode(byteArrayOf(), 185)}$contentUri")

        // Scans the copied file's path with an empty MIME type array, and passes each completed
        // scan to onScanCompleted.
        MediaScannerConnection.scanFile(context, arrayOf(targetFile.path), arrayOf<String>(), MediaScannerConnection.OnScanCompletedListener { path, uri ->
            onScanCompleted(path, uri)
        })

        return true
    }

    /**
     * The file name is written under two keys and the timestamp under three. The size is read from
     * the copied file, so the copy must finish first.
     */
    private fun buildContentValues(context: Context, targetFile: File, currentTimeMillis: Long): ContentValues {
        val videoValues = ContentValues()
        videoValues.put(StringDecoder.decode(byteArrayOf(), 169), targetFile.name)
        videoValues.put(StringCipher.decode(byteArrayOf(), 46), targetFile.name)
        videoValues.put(StringCipher.decode(byteArrayOf(), 1), StringCipher.decode(byteArrayOf(), 121))
        videoValues.put(StringCipher.decode(byteArrayOf(), 40), currentTimeMillis)
        videoValues.put(StringCipher.decode(byteArrayOf(), 153), currentTimeMillis)
        videoValues.put(StringDecoder.decode(byteArrayOf(), 197), currentTimeMillis)
        videoValues.put(StringDecoder.decode(byteArrayOf(), 49), targetFile.absolutePath)
        videoValues.put(StringCipher.decode(byteArrayOf(), 57), targetFile.length())
        return videoValues
    }

    /**
     * On Q and later, the collection URI comes from getContentUri with a decoded volume name;
     * earlier versions use EXTERNAL_CONTENT_URI.
     */
    private fun getVideoCollectionUri(): Uri {
        return if (supportsScopedStorage()) {
            MediaStore.Video.Media.getContentUri(StringCipher.decode(byteArrayOf(), 42))
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
    }

    private fun supportsScopedStorage(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    private fun onScanCompleted(s: String?, uri: Uri?) {

    }

    companion object {
        @JvmField
        val TAG: String = StringCipher.decode(byteArrayOf(), 161)
    }
}
