/*
 * Gathers and filters cache and download path strings. It lists the entries under the app
 * directory and under the external storage root, and it builds external-storage paths for records
 * that match a package name. It also drops paths that FileHelper reports as missing or as having a
 * non-positive size, and it sums path sizes. The object holds no mutable state. Paths built by
 * searchRecords can be pruned in place with removeEmpty and then summed with totalPathSize.
 */
package app.cache.files

import app.base.framework.AppContextHolder
import app.cache.entity.CleanRecord
import app.coroutine.FileHelper
import app.util.text.codec.strings.SpaceParamEncoder
import com.runtime.strings.StringDecoder
import java.io.File

internal object CacheFiles {

    @JvmField
    val label: String = StringDecoder.decode(byteArrayOf(), 146)

    /**
     * 截取路径，遇到标记所在的段时停止。
     */
    private fun trimPath(path: String): String {
        // Splitting on the separator gives an empty first segment for an absolute path, and an
        // empty segment for each doubled separator; the loop skips these, so the rebuilt path uses
        // single separators.
        val dir = path.split(File.separator)
        val builder = StringBuilder()
        for (name in dir) {
            if (name.isEmpty()) continue
            // The first segment that contains either decoded marker ends the walk, dropping that
            // segment and all that follow; for example, segments a, b, c-with-marker, d give
            // separator a separator b.
            if (name.contains(StringDecoder.decode(byteArrayOf(), 162)) ||
                name.contains(SpaceParamEncoder.decode(byteArrayOf(), 172))
            ) {
                break
            }
            builder.append(File.separator).append(name)
        }
        // The result is an empty string when no non-empty segment comes before a marker; any other
        // result starts with a separator.
        return builder.toString()
    }

    /**
     * 目录过滤条件。
     */
    private fun acceptCacheDir(file: File): Boolean = FileHelper.isDirectoryExists(file)

    /**
     * 目录过滤条件。
     */
    private fun acceptCacheFile(file: File): Boolean = FileHelper.isDirectoryExists(file)

    /**
     * 前缀。
     */
    fun String.withPrefix(): String = StringDecoder.decode(byteArrayOf(), 120) + this

    /**
     * 计算这些缓存路径的总大小。
     */
    fun totalPathSize(paths: List<String>): Long {
        var size = 0L
        for (path in paths) {
            // Sizes are added with no overflow check, and an empty list gives 0.
            size += FileHelper.getPathSize(path)
        }
        return size
    }

    /**
     * 获得所有缓存目录名称。
     */
    fun listCacheNames(): List<String>? {
        val rootPath = FileHelper.getAppDirPath()
        val rootFile = File(rootPath)
        // When the root cannot be listed, listFiles yields null and the method returns null rather
        // than an empty list; only entries that pass acceptCacheDir are kept.
        val files = rootFile.listFiles(::acceptCacheDir) ?: return null
        val result = ArrayList<String>()
        for (file in files) {
            result.add(file.name)
        }
        return result
    }

    /**
     * 从缓存文件列表中移除无效的记录。
     */
    fun removeEmpty(cachePaths: MutableList<String>) {
        val iterator = cachePaths.iterator()
        // Removal goes through the iterator, so the list can shrink during the walk without a
        // ConcurrentModificationException.
        while (iterator.hasNext()) {
            val cachePath = iterator.next()
            if (!FileHelper.fileExists(AppContextHolder.application, cachePath)) {
                iterator.remove()
            } else {
                val size = FileHelper.getPathSize(cachePath)
                // Existing paths whose reported size is zero or negative are also dropped, so only
                // existing paths with a positive size remain.
                if (size <= 0L) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * 获得文件的名字。
     */
    fun resolveName(record: CleanRecord): String? {
        // A non-empty rootPath wins, and a null or empty rootPath falls back to filePath; the
        // result is null only when both give nothing usable.
        return record.rootPath?.ifEmpty { record.filePath } ?: record.filePath
    }

    /**
     * 按包名过滤。
     */
    private fun List<CleanRecord>.acceptCacheRecord(searchName: String): List<CleanRecord> {
        val result = ArrayList<CleanRecord>()
        for (record in this) {
            // The match is exact and case-sensitive, and all matches are kept in their original
            // order.
            if (record.packageName == searchName) {
                result.add(record)
            }
        }
        return result
    }

    /**
     * 在这些下载中搜索。
     */
    fun searchRecords(name: String, downloadRecords: List<CleanRecord>?): List<String>? {
        // Null input, empty input and no matching record all return null rather than an empty
        // list.
        if (downloadRecords == null || downloadRecords.isEmpty()) return null

        val filterDownloadRecords = downloadRecords
            .acceptCacheRecord(name)
        if (filterDownloadRecords.isEmpty()) return null

        // 准备从外部进行遍历
        val externalPath = FileHelper.getExternalStoragePath()
        val cachePaths = ArrayList<String>()
        for (record in filterDownloadRecords) {
            // Records with no usable name are skipped, so this can return an empty list even after
            // matches were found.
            val rootPath = resolveName(record) ?: continue
            cachePaths.add(externalPath + File.separator + rootPath)
        }
        return cachePaths
    }

    /**
     * 计算这些缓存文件列表。
     */
    fun listDownloadNames(): List<String>? {
        val externalPath = FileHelper.getExternalStoragePath()
        val rootFile = File(externalPath)
        // Null from listFiles is passed on as null; only entries that pass acceptCacheFile are
        // named.
        val files = rootFile.listFiles(::acceptCacheFile) ?: return null
        val fileNames = ArrayList<String>()
        for (file in files) {
            fileNames.add(file.name)
        }
        return fileNames
    }

}
