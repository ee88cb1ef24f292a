/*
 * Queries the device's MediaStore files table, turns each row for which PackageInfoHelper finds
 * archive package info into a LayerItem, and hands that item to a consumer. When an item is
 * filtered, the files behind it are deleted. fetch drives the cursor loop and calls buildItem once
 * per row. buildItem wraps the row's file path in a single DownloadRequest whose checksum field
 * carries that path, and filter later passes that path to FileHelper.deletePath. release has
 * nothing to free.
 */
package app.media.scan.session

import android.database.Cursor
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import app.base.framework.AppContextHolder
import app.binding.util.PackageInfoHelper
import app.coroutine.FileHelper
import app.download.model.DownloadRequest
import app.download.model.LayerItem
import app.log2.Logger
import app.source.ContentSource
import app.strings.TextDecoder
import app.util2.StringHelper
import com.q.bdo.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

internal class MediaScanner : ContentSource() {

    override fun getName(): String = StringDecoder.decode(byteArrayOf(), 146,)

    /**
     * Returns null, after logging, when timeMs is zero or negative or when no package info is
     * found for key. Otherwise it returns one item holding exactly one entry.
     */
    private fun buildItem(title: String, timeMs: Long, key: String): LayerItem? {
        if (timeMs <= 0) {
            Logger.logDeprecatedB(StringDecoder.decode(byteArrayOf(), 54,),
                    StringDecoder.decode(byteArrayOf(), 148,),)
            return null
        }
        val app = PackageInfoHelper.getArchivePackageInfo(AppContextHolder.getApplication(), key)
        if (app != null) {
            // The label is 'v', the version name, a space, then one of two decoded suffixes chosen
            // by whether the package counts as a system package. For example, versionName "2.1"
            // yields "v2.1 " followed by that suffix.
            val label = StringHelper.newBuilderWithChar('v',).append(app.versionName,).append(' ',)
                    .append(if (PackageInfoHelper.isSystemPackage(AppContextHolder.getApplication(),
                                    app.packageName,)) StringDecoder.decode(byteArrayOf(), 100,)
                    else StringDecoder.decode(byteArrayOf(), 207,),).toString()
            val files = ArrayList<DownloadRequest>()
            files.add(
                    DownloadRequest(app.packageName, 5, 6,
                            TextDecoder.decode(byteArrayOf(), 36,), label, totalBytes = timeMs, checksum = key,),
            )
            val type: Int = 8
            val packageName: String = app.packageName
            val icon: Drawable? = PackageInfoHelper.getIconFromInfo(AppContextHolder.getApplication(), app,)
            return LayerItem(type, title, packageName, icon, timeMs, entries = files,)
        }
        Logger.logDeprecatedB(StringDecoder.decode(byteArrayOf(), 180,),
                StringDecoder.decode(byteArrayOf(), 138,),)
        return null
    }

    /**
     * Returns false only when the query gives back a null cursor. A completed scan returns true,
     * and so does a caught exception, which reaches the final return after its stack trace is
     * printed.
     */
    override fun fetch(consumer: Consumer<LayerItem>,): Boolean {
        var cur: Cursor? = null
        try {
            val uri: Uri = MediaStore.Files.getContentUri(StringDecoder.decode(byteArrayOf(), 200,),)
            cur = AppContextHolder.getApplication().contentResolver
                    .query(uri, arrayOf(), StringDecoder.decode(byteArrayOf(), 234,),
                            arrayOf(), null,)
            if (cur != null) {
                // getColumnIndexOrThrow throws when a column is absent, which lands in the catch
                // block, so the method still returns true with nothing emitted.
                val titleIndex: Int = cur.getColumnIndexOrThrow(TextDecoder.decode(byteArrayOf(), 212,),)
                val dataIndex: Int = cur.getColumnIndexOrThrow(TextDecoder.decode(byteArrayOf(), 161,),)
                val dateIndex: Int = cur.getColumnIndexOrThrow(TextDecoder.decode(byteArrayOf(), 71,),)
                while (cur.moveToNext()) {
                    var str = cur.getString(titleIndex,)
                    val apk: String = cur.getString(dataIndex,)
                    val date = cur.getLong(dateIndex,)
                    val msg = StringDecoder.decode(byteArrayOf(), 138,) + str +
                            TextDecoder.decode(byteArrayOf(), 244,) + apk +
                            StringDecoder.decode(byteArrayOf(), 157,) + date
                    Logger.logVerboseDeprecated(TextDecoder.decode(byteArrayOf(), 37,), msg,)
                    // Rows that buildItem rejects are skipped, so the consumer only ever receives
                    // non-null items.
                    val item = buildItem(str, date, apk,)
                    item?.let { consumer.accept(it,) }
                }
                return true
            } else {
                Logger.logVerboseDeprecated(TextDecoder.decode(byteArrayOf(), 85,),
                        StringDecoder.decode(byteArrayOf(), 224,),)
                return false
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            // Runs on every exit path, including both early returns, so the cursor is always
            // closed.
            if (cur != null) cur.close()
        }
        return true
    }

    override fun filter(item: LayerItem,): Boolean {
        try {
            // Deletes the checksum path of each entry in order. Any exception makes the method
            // return false, but deletions made before the failure are not undone.
            item.entries?.forEach { FileHelper.deletePath(it.checksum,) }
            return true
        } catch (ex: Exception) {
            return false
        }
    }

    override fun release() {}

    companion object {
        @JvmField
        val MEDIA_TAG: String = TextDecoder.decode(byteArrayOf(), 252,)
    }
}
