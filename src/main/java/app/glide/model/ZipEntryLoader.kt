/*
 * Streams a single entry of a ZIP archive on disk to Glide as an InputStream. Glide gets the
 * loader through Factory and calls buildLoadData for each request. The returned ZipEntryFetcher
 * opens the archive, looks up the entry and hands the entry's stream to the callback. The open
 * ZipFile and stream stay in fields until Glide calls cleanup, so cleanup must come after
 * loadData.
 */
package app.glide.model

import android.content.res.Resources
import android.util.Log
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import app.binding4.LogUtils
import app.util2.StringHelper
import app.util2.codec.StringDecoder2
import com.q.strings.StringDecoder
import java.io.File
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

class ZipEntryLoader : ModelLoader<ZipEntryModel, InputStream> {

    /**
     * The cache key is the model itself, so models with equal zipPath and entryName share cached
     * results; width, height and options play no part in the key.
     */
    override fun buildLoadData(
        model: ZipEntryModel, width: Int, height: Int, options: Options,
    ): ModelLoader.LoadData<InputStream> =
        ModelLoader.LoadData(
            ObjectKey(model),
            ZipEntryFetcher(model),
        )

    /**
     * Every model is accepted, so a missing archive or entry only shows up as a failure during
     * fetching.
     */
    override fun handles(model: ZipEntryModel): Boolean = true

    class Factory : ModelLoaderFactory<ZipEntryModel, InputStream> {
        /**
         * The loader holds no state, so build makes a fresh one each time and teardown has nothing
         * to release.
         */
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ZipEntryModel, InputStream> = ZipEntryLoader()
        override fun teardown() {}
    }

    class ZipEntryFetcher(private val model: ZipEntryModel) :
        DataFetcher<InputStream> {

        /**
         * Both fields stay null until their step succeeds, so cleanup closes only what was
         * actually opened.
         */
        private var zipFile: ZipFile? = null
        private var inputStream: InputStream? = null

        override fun loadData(
            priority: Priority,
            callback: DataFetcher.DataCallback<in InputStream>,
        ) {
            // Each failing step logs at debug level when that is enabled, reports onLoadFailed and
            // returns, so each call ends in exactly one callback.
            val zip = try {
                ZipFile(File(model.zipPath))
            } catch (e: Exception) {
                if (LogUtils.isLoggable(StringDecoder.decode(byteArrayOf(), 118), Log.DEBUG)) {
                    LogUtils.debugError(
                        StringDecoder2.decode(byteArrayOf(), 56),
                        StringDecoder.decode(byteArrayOf(), 72),
                        e,
                    )
                }
                callback.onLoadFailed(e)
                return
            }
            // The archive is stored before the entry lookup, so if a later step fails, cleanup can
            // still close it.
            zipFile = zip

            val entry: ZipEntry? = try {
                zip.getEntry(model.entryName)
            } catch (e: Exception) {
                if (LogUtils.isLoggable(StringDecoder2.decode(byteArrayOf(), 109), Log.DEBUG)) {
                    LogUtils.debugError(
                        StringDecoder.decode(byteArrayOf(), 223),
                        StringDecoder.decode(byteArrayOf(), 83) + model.entryName +
                            StringDecoder2.decode(byteArrayOf(), 233),
                        e,
                    )
                }
                callback.onLoadFailed(e)
                return
            }

            // getEntry returns null for an absent name instead of throwing; that case is reported
            // as Resources.NotFoundException with the built message.
            if (entry == null) {
                val builder = StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), 170))
                    .append(model.entryName)
                val message = StringHelper.appendDecoded(byteArrayOf(), 16, builder)
                if (LogUtils.isLoggable(StringDecoder.decode(byteArrayOf(), 88), Log.DEBUG)) {
                    LogUtils.debug(StringDecoder2.decode(byteArrayOf(), 221), message)
                }
                callback.onLoadFailed(Resources.NotFoundException(message))
                return
            }

            val stream = try {
                zip.getInputStream(entry)
            } catch (e: Exception) {
                if (LogUtils.isLoggable(StringDecoder.decode(byteArrayOf(), 62), Log.DEBUG)) {
                    LogUtils.debugError(
                        StringDecoder2.decode(byteArrayOf(), 168),
                        StringDecoder.decode(byteArrayOf(), 156) + model.entryName +
                            StringDecoder.decode(byteArrayOf(), 211),
                        e,
                    )
                }
                callback.onLoadFailed(e)
                return
            }

            // The stream is left open after onDataReady; Glide reads it and closes it later
            // through cleanup.
            inputStream = stream
            callback.onDataReady(stream)
        }

        override fun cleanup() {
            try {
                // Each close has its own try, so a failure closing the stream still lets the
                // archive close; exceptions are ignored.
                inputStream?.close()
            } catch (e: Exception) {
            }
            try {
                zipFile?.close()
            } catch (e: Exception) {
            }
        }

        /**
         * loadData runs straight through on the calling thread, and cancel does not interrupt a
         * load that is already running.
         */
        override fun cancel() {}

        override fun getDataClass(): Class<InputStream> = InputStream::class.java

        override fun getDataSource(): DataSource = DataSource.LOCAL
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 174)
    }
}
