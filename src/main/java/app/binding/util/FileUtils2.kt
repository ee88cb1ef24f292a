/*
 * Stateless file-system helpers for an Android app: they delete directory trees, measure and
 * format sizes, copy and hash files, and build paths under external storage. The String-path entry
 * points (the ones ending in Path, plus deleteDirectoryFiltered and isPathAvailable) pass the path
 * through toFileOrNull, so a null or empty path becomes null and the File-based method returns
 * false or 0. Deletion is split across deleteAny, deleteRecursive, deleteRecursivelyFiltered and
 * deleteIfFileExists, which differ in whether the top directory itself is removed. getAppFilePath
 * and getAppSubPath build on getAppDirectory, which builds on getExternalStoragePath, and each
 * returns an empty string when that base is empty.
 */
package app.binding.util

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.binding4.LogUtils
import app.strings.StringCodec
import app.util2.StringBuilderUtils
import codec.hex.HexChars
import com.q.bdo.StringDecoder2
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object FileUtils2 {

    /**
     * Filter that accepts every entry, so deleteRecursivelyFiltered deletes both files and
     * subdirectories of the given directory.
     */
    class AcceptAllFilter : FileFilter {
        override fun accept(pathname: File): Boolean {
            return true
        }
    }

    /**
     * Filter that accepts only regular files, so deleteRecursivelyFiltered leaves subdirectories
     * and their contents untouched.
     */
    class FileOnlyFilter : FileFilter {
        override fun accept(f: File) = f.isFile
    }

    /**
     * Decoded once, when the object is first initialized.
     */
    val storedText: String = StringCodec.Decoder.decode(byteArrayOf(), 27)

    /**
     * Builds external storage path + separator + decoded segment + separator, then hands the
     * builder to appendDecodedReturn for the final string; yields an empty string when
     * getExternalStoragePath reports no usable storage.
     */
    fun getAppDirectory(): String {
        val sdPath = getExternalStoragePath()
        return if (sdPath.isNotEmpty()) {
            val sb = StringBuilderUtils.StringHelper.newBuilderOf(sdPath).append(File.separatorChar)
            sb.append(StringDecoder2.decode(byteArrayOf(), 80)).append(File.separatorChar)
            StringBuilderUtils.StringHelper.appendDecodedReturn(byteArrayOf(), 237, sb)
        } else {
            ""
        }
    }

    /**
     * Null and empty both map to null, which lets every caller treat a missing path the same as a
     * null File.
     */
    fun toFileOrNull(path: String?): File? {
        return if (path == null || path.isEmpty()) null else File(path)
    }

    fun isExistingFile(file: File?): Boolean {
        return file != null && file.exists() && file.isFile
    }

    /**
     * Removes everything inside the directory but, through deleteRecursivelyFiltered, keeps the
     * directory itself.
     */
    fun deleteDirectory(directory: File?): Boolean {
        return deleteRecursivelyFiltered(directory, AcceptAllFilter())
    }

    /**
     * Depth-first delete that removes the children first, because java.io.File.delete fails on a
     * non-empty directory. A missing target counts as success, but a plain file given as target
     * returns false; deleteAny routes files to deleteIfFileExists instead.
     */
    private fun deleteRecursive(target: File?): Boolean {
        if (target == null) {
            return false
        }
        if (!target.exists()) {
            return true
        }
        if (!target.isDirectory) {
            return false
        }
        // listFiles returns null on an I/O error or when the path is not a listable directory;
        // both null and an empty array fall through to deleting the target.
        val files = target.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (f in files) {
                if (f.isFile) {
                    // Stops at the first failure, so entries already removed stay deleted and the
                    // tree is left partly cleared.
                    if (!f.delete()) {
                        return false
                    }
                } else if (f.isDirectory && !deleteRecursive(f)) {
                    return false
                }
            }
        }
        return target.delete()
    }

    /**
     * Only files directly inside the directory are deleted; nested directories stay, along with
     * everything inside them.
     */
    fun deleteFilesRecursively(directory: File?): Boolean {
        return deleteRecursivelyFiltered(directory, FileOnlyFilter())
    }

    private fun getFileLength(file: File?): Long {
        return if (file != null && isExistingFile(file)) file.length() else 0L
    }

    /**
     * A null target gives 0. A directory is summed recursively, and anything else gives its length
     * only if it is an existing regular file.
     */
    fun getFileOrDirSize(target: File?): Long {
        if (target == null) {
            return 0L
        }
        return if (target.isDirectory) {
            getDirectorySize(target)
        } else {
            getFileLength(target)
        }
    }

    /**
     * Returns an empty string rather than a bare file name when the app directory is unavailable,
     * so callers must check for emptiness.
     */
    fun getAppFilePath(fileName: String): String {
        val dir = getAppDirectory()
        return if (dir.isNotEmpty()) {
            StringBuilderUtils.StringHelper.newBuilderOf(dir).append(File.separatorChar).append(fileName).toString()
        } else {
            ""
        }
    }

    /**
     * Copies in 1 KiB chunks. FileOutputStream truncates or creates the destination. Any
     * exception, including a missing destination folder, is logged and reported as false.
     */
    fun copyFile(fromPath: String, toPath: String): Boolean {
        try {
            val file = File(fromPath)
            // Rejects the source early when it is missing, is a directory or cannot be read, so no
            // empty destination file is created in those cases.
            if (!file.exists() || !file.isFile || !file.canRead()) {
                return false
            }
            val fis = FileInputStream(fromPath)
            val fos = FileOutputStream(toPath)
            val buffer = ByteArray(1024)
            while (true) {
                val n = fis.read(buffer)
                if (-1 == n) {
                    break
                }
                fos.write(buffer, 0, n)
            }
            fis.close()
            fos.flush()
            fos.close()
            return true
        } catch (e: Exception) {
            LogUtils.Logger.logDeprecatedB(StringDecoder2.decode(byteArrayOf(), 11), StringCodec.Decoder.decode(byteArrayOf(), 67) + e.message)
        }
        return false
    }

    /**
     * Picks a unit by comparing against mixed decimal and binary bounds: 500 takes the first
     * branch, and 5000 takes the second because it is below 1000*1024 = 1,024,000.
     */
    fun getSizeUnit(length: Long): String {
        val unit: String

        when {
            length < (1000 * 1) -> unit = StringCodec.Decoder.decode(byteArrayOf(), 231)
            length < (1000 * 1024) -> unit = StringDecoder2.decode(byteArrayOf(), 191)
            length < (1000 * 1024 * 1024) -> unit = StringDecoder2.decode(byteArrayOf(), 215)
            // The bound is built from Long operands because 1000*1024^3 is about 1.07e12, which
            // exceeds Int.MAX_VALUE; the Int product on the line above (1,048,576,000) still fits.
            length < (1000.toLong() * 1024.toLong() * 1024.toLong() * 1024.toLong()) -> unit = StringCodec.Decoder.decode(byteArrayOf(), 227)
            else -> unit = StringCodec.Decoder.decode(byteArrayOf(), 132)
        }
        return unit
    }

    fun getSizeOfPath(path: String?): Long {
        return getFileOrDirSize(toFileOrNull(path))
    }

    fun deleteDirectoryPath(path: String?): Boolean {
        return deleteDirectory(toFileOrNull(path))
    }

    /**
     * Unlike the other builders, this does not depend on external storage state. The path is two
     * decoded segments, then fileName, with separators between them, and finishWithDecoded appends
     * the final part.
     */
    fun buildAppDirPath(fileName: String): String {
        val parent = File.separatorChar
        val sb = StringBuilder()
            .append(StringDecoder2.decode(byteArrayOf(), 68)).append(parent)
            .append(StringDecoder2.decode(byteArrayOf(), 243)).append(parent).append(fileName)
            .append(parent)
        return StringBuilderUtils.StringHelper.finishWithDecoded(byteArrayOf(), 152, sb)
    }

    fun isDirectoryPath(path: String?): Boolean {
        return existsAsDirectory(toFileOrNull(path))
    }

    /**
     * Same empty-string rule as getAppFilePath; the trailing separator comes before
     * finishWithDecoded completes the path.
     */
    fun getAppSubPath(subPath: String): String {
        val dir = getAppDirectory()
        return if (dir.isNotEmpty()) {
            val sb = StringBuilderUtils.StringHelper.newBuilderOf(dir).append(File.separatorChar).append(subPath).append(File.separatorChar)
            StringBuilderUtils.StringHelper.finishWithDecoded(byteArrayOf(), 96, sb)
        } else {
            ""
        }
    }

    /**
     * Treats path as a content URI and reports whether the content resolver can open it. Below API
     * 29 it always returns false. Only FileNotFoundException is swallowed, so other exceptions
     * from parsing or opening reach the caller.
     */
    private fun canOpenUri(context: Context, path: String): Boolean {
        if (Build.VERSION.SDK_INT >= 29) {
            var descriptor: AssetFileDescriptor? = null
            try {
                val uri = Uri.parse(path)
                descriptor = context.contentResolver.openAssetFileDescriptor(uri, StringDecoder2.decode(byteArrayOf(), 111))
            } catch (e: FileNotFoundException) {
            }
            if (descriptor == null) {
                return false
            } else {
                try {
                    // The descriptor is opened only to probe access and is closed at once; a
                    // failure while closing still counts as available.
                    descriptor.close()
                } catch (e: IOException) {
                }
            }
            return true
        }
        return false
    }

    /**
     * Chooses a format string by size band and formats with the default locale. Bands below 10 and
     * 100 of a unit pass a Float, and the band below 1000 passes a truncated Int. For example,
     * 5000 gives 5000/1024 ≈ 4.88, and 500000 gives (int)488.28 = 488. Values from 1000 to 1023
     * bytes fall into the second band and give about 0.98.
     */
    fun formatFileSize(size: Long): String {
        var format: String
        when {
            // Less than 1000 bytes
            size < (1000 * 1).toLong() -> {
                format = StringDecoder2.decode(byteArrayOf(), 77)
                return String.format(Locale.getDefault(), format, size)
            }
            // Less than 10 KiB
            size < (1024 * 10).toLong() -> {
                format = StringCodec.Decoder.decode(byteArrayOf(), 9)
                return String.format(Locale.getDefault(), format, size / 1024.0f)
            }
            // Less than 100 KiB
            size < (1024 * 100).toLong() -> {
                format = StringDecoder2.decode(byteArrayOf(), 51)
                return String.format(Locale.getDefault(), format, size / 1024.0f)
            }
            // Less than 1000 KiB
            size < (1000 * 1024).toLong() -> {
                format = StringDecoder2.decode(byteArrayOf(), 250)
                return String.format(Locale.getDefault(), format, (size / 1024.0f).toInt())
            }
            // Less than 10 MiB
            size < (1024 * 1024 * 10).toLong() -> {
                format = StringDecoder2.decode(byteArrayOf(), 152)
                return String.format(Locale.getDefault(), format, (size / 1024.0f / 1024))
            }
            // Less than 100 MiB
            size < (1024 * 1024 * 100).toLong() -> {
                format = StringDecoder2.decode(byteArrayOf(), 188)
                return String.format(Locale.getDefault(), format, (size / 1024.0f / 1024))
            }
            // Less than 1000 MiB
            size < (1000 * 1024 * 1024).toLong() -> {
                format = StringCodec.Decoder.decode(byteArrayOf(), 118)
                return String.format(Locale.getDefault(), format, (size / 1024.0f / 1024).toInt())
            }
            // Less than 10 GiB
            size < (1024L * 1024 * 1024 * 10) -> {
                format = StringDecoder2.decode(byteArrayOf(), 170)
                return String.format(Locale.getDefault(), format, (size / 1024.0f / 1024 / 1024))
            }
            // Less than 100 GiB
            size < (1024L * 1024 * 1024 * 100) -> {
                format = StringCodec.Decoder.decode(byteArrayOf(), 217)
                return String.format(Locale.getDefault(), format, (size / 1024.0f / 1024 / 1024))
            }
            // Less than 1000 GiB
            size < (1000.toLong() * 1024.toLong() * 1024.toLong() * 1024.toLong()) -> {
                format = StringCodec.Decoder.decode(byteArrayOf(), 160)
                return String.format(Locale.getDefault(), format, (size / 1024.0f / 1024 / 1024).toInt())
            }
            // 1000 GiB and above
            else -> {
                format = StringCodec.Decoder.decode(byteArrayOf(), 94)
                return String.format(Locale.getDefault(), format, (size / 1024.0f / 1024 / 1024 / 1024))
            }
        }
    }

    /**
     * A file that exists locally answers at once; otherwise its absolute path is retried through
     * isPathAvailable and the URI probe.
     */
    fun isFileAvailable(context: Context, file: File): Boolean {
        if (file.exists()) {
            return true
        }
        return isPathAvailable(context, file.absolutePath)
    }

    /**
     * Deletes the accepted children of directory but never the directory itself. Accepted
     * subdirectories are removed whole through deleteRecursive, whatever the filter says about
     * their contents. A null argument is false, a missing directory is true, and a non-directory
     * is false.
     */
    fun deleteRecursivelyFiltered(directory: File?, filter: FileFilter?): Boolean {
        if (directory == null || filter == null) {
            return false
        }
        if (!directory.exists()) {
            return true
        }
        if (!directory.isDirectory) {
            return false
        }
        val files = directory.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (file in files) {
                if (filter.accept(file)) {
                    if (file.isFile) {
                        if (!file.delete()) {
                            return false
                        }
                    } else if (file.isDirectory && !deleteRecursive(file)) {
                        return false
                    }
                }
            }
        }
        return true
    }

    fun deleteAnyPath(path: String?): Boolean {
        return deleteAny(toFileOrNull(path))
    }

    fun isExistingFilePath(path: String?): Boolean {
        return isExistingFile(toFileOrNull(path))
    }

    /**
     * Returns the absolute external storage path only when the reported state equals the decoded
     * expected state, and an empty string otherwise; callers test for emptiness instead of null.
     */
    fun getExternalStoragePath(): String {
        var sdDir: String
        val sdStatus = Environment.getExternalStorageState()
        sdDir = if (sdStatus == StringCodec.Decoder.decode(byteArrayOf(), 228)) {
            val sd = Environment.getExternalStorageDirectory()
            sd.absolutePath
        } else {
            ""
        }
        return sdDir
    }

    /**
     * Sums sizes recursively; entries that are not directories contribute File.length(), which is
     * 0 for entries that cannot be read.
     */
    private fun getDirectorySize(directory: File): Long {
        var size: Long = 0
        if (!existsAsDirectory(directory)) {
            return 0
        }
        val subFiles = directory.listFiles()
        if (subFiles != null && subFiles.isNotEmpty()) {
            for (i in subFiles.indices) {
                val f = subFiles[i]
                var fileLength: Long
                if (f.isDirectory) {
                    fileLength = getDirectorySize(f)
                } else {
                    fileLength = f.length()
                }
                size += fileLength
            }
        }
        return size
    }

    /**
     * An empty or null path is false. An existing local file is true, and anything else is handed
     * to canOpenUri as a possible content URI.
     */
    fun isPathAvailable(context: Context, path: String): Boolean {
        val file = toFileOrNull(path) ?: return false
        if (file.exists()) {
            return true
        }
        return canOpenUri(context, path)
    }

    /**
     * Dispatches on type. Directories go through deleteRecursive, which also removes the
     * directory. Everything else goes to deleteIfFileExists, which treats a missing target as
     * already deleted.
     */
    fun deleteAny(target: File?): Boolean {
        if (target == null) {
            return false
        }
        return if (target.isDirectory) {
            deleteRecursive(target)
        } else {
            deleteIfFileExists(target)
        }
    }

    /**
     * Uses the same size bands and the same Float, Int and Float arguments as formatFileSize, but
     * with its own set of format strings.
     */
    fun formatFileSizeCompact(size: Long): String {
        var formatStr: String
        when {
            // Less than 1000 bytes
            size < (1000 * 1).toLong() -> {
                formatStr = StringCodec.Decoder.decode(byteArrayOf(), 140)
                return String.format(Locale.getDefault(), formatStr, size)
            }
            // Less than 10 KiB
            size < (1024 * 10).toLong() -> {
                formatStr = StringCodec.Decoder.decode(byteArrayOf(), 230)
                return String.format(Locale.getDefault(), formatStr, size / 1024.0f)
            }
            // Less than 100 KiB
            size < (1024 * 100).toLong() -> {
                formatStr = StringDecoder2.decode(byteArrayOf(), 219)
                return String.format(Locale.getDefault(), formatStr, size / 1024.0f)
            }
            // Less than 1000 KiB
            size < (1000 * 1024).toLong() -> {
                formatStr = StringCodec.Decoder.decode(byteArrayOf(), 116)
                return String.format(Locale.getDefault(), formatStr, (size / 1024.0f).toInt())
            }
            // Less than 10 MiB
            size < (10 * (1024 * 1024)).toLong() -> {
                formatStr = StringDecoder2.decode(byteArrayOf(), 203)
                return String.format(Locale.getDefault(), formatStr, (size / 1024.0f / 1024))
            }
            // Less than 100 MiB
            size < (100 * (1024 * 1024)).toLong() -> {
                formatStr = StringCodec.Decoder.decode(byteArrayOf(), 229)
                return String.format(Locale.getDefault(), formatStr, (size / 1024.0f / 1024))
            }
            // Less than 1000 MiB
            size < (1000 * 1024 * 1024).toLong() -> {
                formatStr = StringDecoder2.decode(byteArrayOf(), 139)
                return String.format(Locale.getDefault(), formatStr, (size / 1024.0f / 1024).toInt())
            }
            // Less than 10 GiB
            size < (1024L * 1024 * 1024 * 10) -> {
                formatStr = StringCodec.Decoder.decode(byteArrayOf(), 44)
                return String.format(Locale.getDefault(), formatStr, (size / 1024.0f / 1024 / 1024))
            }
            // Less than 100 GiB
            size < (1024L * 1024 * 1024 * 100) -> {
                formatStr = StringCodec.Decoder.decode(byteArrayOf(), 206)
                return String.format(Locale.getDefault(), formatStr, (size / 1024.0f / 1024 / 1024))
            }
            // Less than 1000 GiB
            size < (1000.toLong() * 1024.toLong() * 1024.toLong() * 1024.toLong()) -> {
                formatStr = StringCodec.Decoder.decode(byteArrayOf(), 244)
                return String.format(Locale.getDefault(), formatStr, (size / 1024.0f / 1024 / 1024).toInt())
            }
            // 1000 GiB and above
            else -> {
                formatStr = StringDecoder2.decode(byteArrayOf(), 81)
                return String.format(Locale.getDefault(), formatStr, (size / 1024.0f / 1024 / 1024 / 1024))
            }
        }
    }

    fun deleteFilesRecursivelyPath(path: String?): Boolean {
        return deleteFilesRecursively(toFileOrNull(path))
    }

    /**
     * Same result as deleteRecursivelyFiltered, with a null or empty path giving false.
     */
    fun deleteDirectoryFiltered(path: String?, filter: FileFilter?): Boolean {
        return deleteRecursivelyFiltered(toFileOrNull(path), filter)
    }

    fun existsAsDirectory(directory: File?): Boolean {
        return directory != null && directory.exists() && directory.isDirectory
    }

    /**
     * Null gives false and a missing target gives true. An existing non-file, or a failed delete,
     * gives false.
     */
    private fun deleteIfFileExists(target: File?): Boolean {
        var success = true
        if (target != null) {
            if (target.exists()) {
                if (!target.isFile || !target.delete()) {
                    success = false
                }
            }
        } else {
            success = false
        }
        return success
    }

    /**
     * Streams the file through the named MessageDigest in 10 KiB chunks and renders the hash as
     * lowercase hex. On a missing file, an unknown algorithm or a read error it prints the stack
     * trace and returns an empty string, because hex is only appended after digest() succeeds.
     */
    fun computeFileDigest(path: String?): String {
        val sb = StringBuilder()
        try {
            val fis = FileInputStream(File(path))
            val md = MessageDigest.getInstance(StringDecoder2.decode(byteArrayOf(-19, -119, -66), 12))
            var len: Int
            val buffer = ByteArray(1024 * 10)
            // use closes the stream even if a read throws, before the exception reaches the catch
            // blocks below.
            fis.use {
                while (fis.read(buffer).also { len = it } != -1) {
                    md.update(buffer, 0, len)
                }
            }
            val digests = md.digest()
            //把每一个byte 做一个与运算 0xff
            for (b in digests) {
                val table = HexChars.TABLE
                //与运算
                var subDigest = Integer.toHexString(b.toInt() and 0xff)
                // Pads single hex digits so each byte gives exactly two characters: byte 10 gives
                // a and becomes 0a, while byte -1 masks to ff.
                if (subDigest.length == 1) run {
                    subDigest = "0" + subDigest
                }
                sb.append(subDigest)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return sb.toString()
    }
}
