/*
 * Moves one media record into a cache-backed recycle store, or deletes a batch of records, as a
 * Step whose execute reads its input from source.value. For a single TradeRecord it copies the
 * file named by label into FileUtils.currentCacheDir, and only after a successful copy asks
 * MediaStore to delete the original, picking image or video deletion by prefix. The deletion
 * status comes back through a MediaCallback lambda: DELETED hands a RecycledItem to ActionBus,
 * NOT_FOUND passes the label to PathCleaner. A list input goes straight to batch image deletion
 * with no cache copy, and each status is forwarded to the optional callback.
 */
package app.cache.sync

import android.content.Context
import app.binding.util.PathCleaner
import app.binding4.LogUtils.Logger
import app.media.provider.MediaStoreRepository
import app.media.provider.MediaStoreVideos
import app.player.model.MediaCallback
import app.player.model.TradeRecord
import app.recycle.model.RecycledItem
import app.task.queue.Step
import app.text.codec.TextDecoder
import app.tracking.events.ActionBus
import app.tracking.events.FileUtils
import com.strings.codec.StringDecoder

/**
 * source is read only when execute runs; callback is a var, so it can be set after construction,
 * and it is consulted only when a deletion status arrives.
 */
class AttachmentLoader(

    private val source: Step.Holder,

    var context: Context,

    var callback: ((MediaCallback) -> Unit)? = null

) : Step {

    /**
     * A record whose hasUrlPrefix is false takes the video path, including one that matches
     * neither prefix.
     */
    private fun dispatchItem(

        record: TradeRecord,

        function: (MediaCallback) -> Unit
    ) {

        if (record.hasUrlPrefix()) {

            MediaStoreRepository().deleteImage(
                context,
                record,
                function
            )

        } else {

            MediaStoreVideos().deleteVideo(
                context,
                record,
                function
            )
        }
    }

    /**
     * The whole list goes through the image repository's batch delete, whatever each record's
     * prefix is.
     */
    private fun dispatchList(

        list: List<TradeRecord>,

        function: (MediaCallback) -> Unit

    ) {

        MediaStoreRepository().deleteImages(

            context,
            list,
            function

        )
    }

    /**
     * Joins the cache directory's absolute path with FileUtils.getFileName(id); returns null when
     * no cache directory is set, so execute skips the record.
     */
    private fun resolvePath(id: String): String? {

        FileUtils.currentCacheDir?.let { dir ->

            return "${dir.absolutePath}/${FileUtils.getFileName(id)}"

        } ?: run {

            return null
        }
    }

    override fun execute(): Boolean {

        Logger.logDeprecatedB(
            StringDecoder.decode(byteArrayOf(), 98),
            TextDecoder.decode(byteArrayOf(), 159)
        )

        // Any input that is neither a TradeRecord nor a List is ignored, and execute still returns
        // true.
        when (val item = source.value) {

            is TradeRecord -> {

                // A null label or a null cache path ends processing silently, with no deletion and
                // no callback.
                item.label?.let { id ->

                    resolvePath(id)?.let { newPath ->

                        Logger.logDeprecatedB(
                            StringDecoder.decode(byteArrayOf(), 102),
                            "${TextDecoder.decode(byteArrayOf(), 42)}$newPath"
                        )

                        // Keep a copy in the cache before the original is deleted
                        val success = FileUtils.copyFile(

                            item.label!!,
                            newPath

                        )

                        Logger.logDeprecatedB(
                            TextDecoder.decode(byteArrayOf(), 21),
                            "${StringDecoder.decode(byteArrayOf(), 62)}$success"
                        )

                        // A failed copy skips deletion entirely, so the original is removed only
                        // once a cached copy exists.
                        if (success) {

                            dispatchItem(item) { status ->

                                when (status) {

                                    MediaCallback.DELETED -> {

                                        // sourceType is null when neither prefix matches, even
                                        // though such a record was deleted through the video path.
                                        val sourceType =

                                            if (item.hasUrlPrefix())

                                                TextDecoder.decode(byteArrayOf(), 240)

                                            else if (item.hasUrlAltPrefix())

                                                StringDecoder.decode(byteArrayOf(), 181)

                                            else null

                                        // The RecycledItem stores the cache path, not the original
                                        // label, together with the record's timestamp and the
                                        // current time.
                                        ActionBus.instance().hasItem(

                                            RecycledItem(

                                                item.userId!!,

                                                newPath,

                                                item.timestamp,

                                                sourceType,

                                                System.currentTimeMillis()

                                            )
                                        )

                                        callback?.invoke(status)
                                    }

                                    // On NOT_FOUND nothing is registered with ActionBus; the
                                    // callback fires first, then the label path goes to
                                    // PathCleaner.
                                    MediaCallback.NOT_FOUND -> {

                                        callback?.invoke(status)

                                        PathCleaner.removePath(item.label)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            is List<*> -> {

                if (item is List<*>) {

                    Logger.logDeprecatedB(
                        StringDecoder.decode(byteArrayOf(), 224),
                        "${TextDecoder.decode(byteArrayOf(), 47)}$item"
                    )

                    // Records in a batch are not copied to the cache before deletion, unlike the
                    // single-record branch.
                    dispatchList(

                        item as List<TradeRecord>

                    ) { status ->

                        when (status) {

                            MediaCallback.DELETED -> {

                                callback?.invoke(status)
                            }

                            MediaCallback.NOT_FOUND -> {

                                callback?.invoke(status)
                            }
                        }
                    }
                }
            }
        }

        // Returns true whether or not anything was copied or deleted; outcomes travel only through
        // callback.
        return true
    }

    companion object {

        val prefix = StringDecoder.decode(byteArrayOf(), 100)

    }
}
