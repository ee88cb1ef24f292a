/*
 * Walks a folder tree that the user granted through the Storage Access Framework, finds folders
 * that match cleanup records for each package, and reports what lies under them. loadFeed drives
 * the walk. For each package key, scanStorageRoot opens the saved tree uri and scanMatchingDirs
 * keeps the top-level folders whose document id equals the root id plus the key. scanForMatches
 * then descends until a document id equals a record's resolved path, and collectEntries reports
 * every file below it through the collector. The running flag is checked at each level, so
 * clearing it cuts the walk short; the size-summing and filtering helpers read the same kind of
 * document tree.
 */
package app.feed.loading

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.annotation.RequiresApi
import androidx.documentfile.provider.DocumentFile
import app.base.framework.AppContextHolder
import app.binding.util.PackageInfoHelper
import app.cache.entity.CleanRecord
import app.cache.files.CacheFiles
import app.coroutine.SafStorageHelper
import app.download.model.DownloadItem
import app.download.model.DownloadRequest
import app.download.model.LayerItem
import app.init.function.PairConsumer
import app.protect.strings.codec.runtime.StringCodec
import com.q.bdo.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

class StorageSearcher : BaseScanner()
{
    /**
     * Emits exactly one LayerItem per map entry, in map iteration order, even when nothing was
     * found; then the entries are empty and the byte total is 0.
     */
    @RequiresApi(24)
    override fun loadFeed(
        map: Map<String, List<CleanRecord>>,
        onLoad: Consumer<LayerItem>,
        type: Int
    ) {
        // A pending stop request is consumed here: this call clears it and returns without
        // scanning or emitting anything.
        if (stopped.get()) {
            stopped.set(false)
            return
        }
        // Set before the loop because every scanning method returns early once it reads false.
        running.set(true)
        System.currentTimeMillis()
        for ((pkg, records) in map)
        {
            // Checked only between packages. A stop during a package's scan ends that walk early,
            // but the partial LayerItem for that package is still emitted below.
            if (!running.get()) return

            val items = mutableListOf<DownloadRequest>()
            System.currentTimeMillis()

            // The walk runs recursively on the calling thread, so all items are in the list once
            // this call returns; the key passed to the collector is ignored.
            scanStorageRoot(AppContextHolder.application, records, pkg) { _, item ->
                items.add(item)
            }

            val icon = PackageInfoHelper.getAppIcon(AppContextHolder.application, pkg)

            // Keep only the first entry found for each uri
            val finalItems = items.distinctBy { it.uri }
                .toMutableList()

            // The size field gets the sum of the distinct entries' bytes, for example entries of
            // 100 and 250 bytes give 350.
            onLoad.accept(LayerItem(
                quantity = type,
                title = "",
                label = pkg,
                icon = icon,
                timestamp = finalItems.sumOf { it.totalBytes },
                entries = finalItems
            ))
        }
    }

    private fun rootDocId() : String
    {
        return StringDecoder.decode(byteArrayOf(), 156)
    }

    private fun withRootPrefix(path: String?): String
    {
        return StringDecoder.decode(byteArrayOf(), 196) + path
    }

    /**
     * Requires exact equality with the root id, a slash and the path, so a deeper folder or an id
     * that only starts with this string does not match.
     */
    private fun isDocumentPath(docId: String, path: String): Boolean
    {
        return docId == rootDocId() + "/" + path
    }

    /**
     * Keeps input order; an empty keyword keeps every file, and a file whose url is null throws at
     * the forced unwrap.
     */
    private fun filterByName(files: List<DownloadItem>, keyword: String): List<DownloadItem>
    {
        val result = mutableListOf<DownloadItem>()
        for (file in files)
        {
            if (!file.url!!.contains(keyword))
                continue
            result.add(file)
        }

        return result
    }

    private fun scanStorageRoot(
        context: Context,
        records: List<CleanRecord>,
        key: String,
        collector: PairConsumer<String, DownloadRequest>
    ) {
        // With no stored tree uri nothing is collected and the caller gets an empty list.
        if (!SafStorageHelper.hasStoredUri(context))
            return
        // Any exception ends the walk silently; items already handed to the collector stay there.
        try
        {
            val root = DocumentFile
                .fromTreeUri(
                    context,
                    SafStorageHelper.getSavedUri()!!
                )
                ?: return
            scanMatchingDirs(
                context,
                root.uri,
                key,
                records,
                collector
            )

        }
        catch (e: Exception)
        {
        }
    }

    private fun scanMatchingDirs(
        context: Context,
        treeUri: Uri,
        key: String,
        records: List<CleanRecord>,
        collector: PairConsumer<String, DownloadRequest>
    ) {
        // Only direct children of the granted root are checked here; plain files at that level are
        // skipped.
        val dir = DocumentFile
            .fromTreeUri(context, treeUri) ?: return

        for (sub in dir.listFiles())
        {
            if (!running.get())
                return

            if (!sub.isDirectory)
                continue

            // Matching uses the provider's document id, not the display name.
            val name = DocumentsContract.getDocumentId(sub.uri)

            if (!isDocumentPath(
                    name,
                    key
                )
            ) continue

            scanForMatches(
                context,
                sub.uri,
                key,
                records,
                collector
            )
        }
    }

    /**
     * Descends only along paths that lead toward some record. For a record path
     * withRootPrefix("a/b/c"), the child id for "a/b" is contained in it, so the method recurses,
     * and the child for "a/b/c" equals it, so its whole subtree is collected. Each level has its
     * own try, so a failure deep down abandons only that level and the caller moves on to the next
     * sibling.
     */
    private fun scanForMatches(
        context: Context,
        currentUri: Uri,
        key: String,
        records: List<CleanRecord>,
        collector: PairConsumer<String, DownloadRequest>
    ) {
        try
        {
            val directory = DocumentFile
                .fromTreeUri(
                    context,
                    currentUri
                ) ?: return

            for (file in directory.listFiles())
            {
                if (!running.get())
                    return

                val docId = DocumentsContract.getDocumentId(file.uri)

                val matched = findMatchingItem(
                    docId,
                    records
                ) ?: continue

                // Only the first record whose path contains the id is tested here. If a longer
                // record path comes first in the list, a shorter exact match is passed over, and
                // the method keeps descending instead.
                if (docId == withRootPrefix(
                        CacheFiles.resolveName(matched)))
                {
                    startEntryScan(
                        context,
                        docId,
                        file.uri,
                        key,
                        matched,
                        collector
                    )
                }
                else
                {
                    scanForMatches(
                        context,
                        file.uri,
                        key,
                        records,
                        collector
                    )
                }
            }

        }
        catch (e: Exception)
        {
        }
    }

    /**
     * Uses a substring test rather than a prefix test and returns the first record in list order
     * that passes, or null if none does.
     */
    private fun findMatchingItem(
        docId: String,
        items: List<CleanRecord>
    ): CleanRecord? {
        for (item in items)
        {
            if (withRootPrefix(
                    CacheFiles.resolveName(
                        item
                    )
                )
                .contains(docId)
            ) {
                return item
            }
        }
        return null
    }
    
    private fun startEntryScan(
        context: Context,
        docId: String,
        uri: Uri,
        key: String,
        record: CleanRecord,
        collector: PairConsumer<String, DownloadRequest>
    ) {
        System.currentTimeMillis()

        // Returns without collecting anything when the uri cannot be opened as a tree.
        DocumentFile.fromTreeUri(context, uri) ?: return

        collectEntries(
            context,
            docId,
            uri,
            key,
            record,
            collector
        )
    }


    /**
     * Reports each file with the record's junk and file types, defaulting to 0, and its name and
     * length. It recurses into subfolders with the same key and record, so all reports share the
     * record's resolved name.
     */
    private fun collectEntries(
        context: Context,
        docId: String,
        uri: Uri,
        key: String,
        record: CleanRecord,
        collector: PairConsumer<String, DownloadRequest>
    ) {
        if (!running.get())
            return

        val df = DocumentFile
            .fromTreeUri(context, uri) ?: return
        val children = df.listFiles()


        // An empty directory is reported as an entry of its own
        if (df.isDirectory && children.isEmpty())
        {
            collector.accept(
                key,
                newItem(
                    7,
                    7,
                    key,
                    record.description,
                    df.name,
                    CacheFiles.resolveName(record)
                        ?: "",
                    df.length(),
                    uri
                )
            )
        }

        // A folder with more than 20 subfolders reports none of its children, not even its direct
        // files. A non-empty folder is never reported itself, so its contents are dropped
        // entirely.
        if (hasTooManyFolders(children))
        {
            return
        }

        for (child in children)
        {
            val childDocId = DocumentsContract.getDocumentId(child.uri)
            if (child.isFile)
            {
                collector.accept(
                    key,
                    newItem(
                        record.junkType
                            ?: 0,
                        record.fileType
                            ?: 0,
                        key,
                        record.description,
                        child.name,
                        CacheFiles.resolveName(record)
                            ?: "",
                        child.length(),
                        child.uri
                    )
                )
            }
            else
            {
                collectEntries(
                    context,
                    childDocId,
                    child.uri,
                    key,
                    record,
                    collector
                )
            }
        }
    }

    /**
     * Builds a single entry for a whole folder whose size is the total from sumDirectorySize. The
     * lambda adds each size to the local total synchronously, so nested files of 10 and 20 bytes
     * give 30 before the entry is built.
     */
    private fun emitFolderEntry(
        context: Context,
        docId: String,
        uri: Uri,
        key: String,
        record: CleanRecord,
        collector: PairConsumer<String, DownloadRequest>
    ) {
        var total = 0L
        System.currentTimeMillis()

        sumDirectorySize(
            context,
            uri
        ) { size ->

            total += size
        }

        collector.accept(
            key,
            newItem(
                record.junkType
                    ?: 0,
                record.fileType
                    ?: 0,
                key,
                record.description,
                StringCodec.decode(byteArrayOf(), 9),
                CacheFiles.resolveName(
                    record
                ) ?: "",
                total,
                uri
            )
        )

    }

    /**
     * Like sumDirectorySize, but the folder limit applies at every level: a folder with more than
     * 20 subfolders adds nothing, including its own files.
     */
    private fun sumFileSizesSkipLarge(
        context: Context,
        uri: Uri,
        collector: Consumer<Long>
    ) {
        val df = DocumentFile.fromTreeUri(
            context,
            uri
        )
            ?: return

        val children = df.listFiles()

        if (hasTooManyFolders(
                children
            )
        )
            return

        for (child in children)
        {
            if (child.isFile)
            {
                collector.accept(
                    child.length()
                )
            }
            else
            {
                sumFileSizesSkipLarge(
                    context,
                    child.uri,
                    collector
                )
            }
        }
    }


    /**
     * Has no folder limit and recurses as deep as the tree goes; each file's length is passed to
     * the consumer on the calling thread.
     */
    private fun sumDirectorySize(
        context: Context,
        uri: Uri,
        collector: Consumer<Long>
    ) {
        val df = DocumentFile.fromTreeUri(
            context,
            uri
        )
            ?: return

        val children = df.listFiles()

        for (child in children)
        {
            if (child.isDirectory)
            {
                DocumentsContract.getDocumentId(
                    child.uri
                )
                sumDirectorySize(
                    context,
                    child.uri,
                    collector
                )

            }
            else
            {
                collector.accept(
                    child.length()
                )
            }
        }

    }

    /**
     * Applies the same substring test as findMatchingItem but builds each record's path from its
     * own decoded prefix, and it only reports whether any record passed.
     */
    private fun containsPath(
        docId: String,
        items: List<CleanRecord>
    ): Boolean {
        for (item in items)
        {
            val path = StringDecoder.decode(byteArrayOf(), 100) +
                CacheFiles.resolveName(
                    item
                )

            if (path.contains(docId))
            {
                return true
            }

        }

        return false

    }

    // More than 20 sub-folders means the directory is too large to walk
    private fun hasTooManyFolders(files: Array<DocumentFile>): Boolean
    {
        // Files are not counted. Exactly 20 folders gives false, and the loop returns as soon as
        // the 21st folder is seen.
        var folderCount = 0

        for (file in files)
        {
            if (file.isDirectory)
                folderCount++

            if (folderCount > 20)
                return true
        }

        return false

    }


}
