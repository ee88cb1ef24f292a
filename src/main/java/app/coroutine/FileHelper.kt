/*
 * Resolves app storage paths under external storage, measures and deletes files and directory
 * trees, copies files, computes a hex content digest, and matches names against fixed sets of
 * decoded strings. getSubDirPath and getAppFilePath build on getAppDirPath, which builds on
 * getExternalStoragePath, and each returns an empty string when the level below it yields one.
 * Size and delete calls branch on isDirectory into recursive helpers. Existence checks fall back
 * to opening the path through the content resolver on Android Q and later. The object keeps no
 * state of its own.
 */
package app.coroutine

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.text.TextDecoder
import app.util2.StringBuilderUtils
import com.q.bdo.StringDecoder
import util.data.ByteTable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object FileHelper {

    /**
     * An empty app directory path gives an empty result; otherwise the root, a separator, subDir
     * and a trailing separator are chained and the builder is handed to the StringBuilderUtils
     * helper for the final string.
     */
    fun getSubDirPath(subDir: String): String {
        val rootPath = getAppDirPath()
        if (rootPath.isNotEmpty()) {
            return StringBuilderUtils.StringHelper.appendDecodedAndReturn(byteArrayOf(), 70, StringBuilderUtils.StringHelper.stringBuilderOf(rootPath).append(File.separatorChar).append(subDir).append(File.separatorChar))
        }
        return ""
    }

    /**
     * Builds its prefix from two decoded segments instead of getAppDirPath, so it does not consult
     * external storage state.
     */
    fun getCachePath(path: String): String =
        StringBuilderUtils.StringHelper.appendDecodedReturn(byteArrayOf(), 243, StringBuilder().append(TextDecoder.decode(byteArrayOf(), 7)).append(File.separatorChar).append(StringDecoder.decode(byteArrayOf(), 156)).append(File.separatorChar).append(path).append(File.separatorChar))

    /**
     * A null file gives 0, a directory is summed recursively, and anything else goes through
     * getFileSize, which gives 0 unless it is an existing regular file.
     */
    fun getSize(file: File?): Long {
        if (file == null) return 0
        return if (file.isDirectory) getDirectorySize(file) else getFileSize(file)
    }

    private fun getFileSize(file: File?) = if (file != null && isFileExists(file)) file.length() else 0

    fun getPathSize(path: String?) = getSize(toFile(path))

    /**
     * Reads the file in 10 KiB chunks into a MessageDigest whose algorithm name comes from
     * StringDecoder, then hex-encodes the digest. Each caught exception is printed and the builder
     * is returned as is, so a failed read returns an empty string.
     */
    fun getFileMd5(path: String?): String{
        val sb = StringBuilder()
        try {
            val fis = FileInputStream(File(path))
            val md = StringDecoder.decode(byteArrayOf(), 113)
            val digest = MessageDigest.getInstance(md)
            val buffer = ByteArray(10*1024)
            fis.use {
                while (true) {
                    val length = it.read(buffer)
                    if (length == -1)
                        break
                    digest.update(buffer, 0, length)
                }
            }
            digest.digest().forEach {
                val byteTable = ByteTable.VALUES
                // Masking maps the signed byte into 0..255, so -1 becomes 255 and encodes as "ff"
                // instead of a sign-extended value.
                val i = it.toInt() and 0xFF

                var tempStr = Integer.toHexString(i)
                // 单个十六进制位时补前缀
                if (tempStr.length == 1) {
                    tempStr =
                        StringDecoder.decode(byteArrayOf(), 235) + tempStr
                }
                sb.append(tempStr)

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

    /**
     * A directory that cannot be listed counts as 0. Files are measured with length() and
     * subdirectories recurse, so a 100-byte file plus a subfolder holding a 50-byte file totals
     * 150.
     */
    private fun getDirectorySize(dir: File?): Long {
        if (!isDirectoryExists(dir)) return 0
        val files = dir?.listFiles() ?: return 0   // 最外面文件夹下的所以文件和文件夹
        if (files.isEmpty()) {
            return 0
        }
        var length = 0L
        for (file in files) {
            length += if (file.isDirectory) getDirectorySize(file) else file.length() // 如果里面有文件夹 递归获取大小
        }
        return length   // 返回文件夹大小
    }

    fun isFileExists(file: File?) = file != null && file.exists() && file.isFile

    fun isDirectoryExists(file: File?) = file != null && file.exists() && file.isDirectory


    /**
     * Returns false when the source is not an existing, readable regular file or when any
     * exception occurs, and exceptions are silently swallowed. FileOutputStream truncates an
     * existing destination before the 1 KiB chunk copy.
     */
    fun copyFile(sourcePath: String, destPath: String): Boolean {
        try {
            val source = File(sourcePath)
            if (!source.exists() || !source.isFile || !source.canRead()) return false

            val input = FileInputStream(sourcePath)
            val outputStream = FileOutputStream(destPath)

            val buffer = ByteArray(1024)
            while (true) {
                val size: Int = input.read(buffer)
                if (-1 == size) break
                outputStream.write(buffer, 0, size)
            }

            input.close()
            outputStream.flush()
            outputStream.close()
            return true

        } catch (exception: Exception) {

        }
        return false
    }

    /**
     * Appends a separator, a decoded folder segment and a trailing separator to the external
     * storage root, then passes the builder to the StringBuilderUtils helper. It yields an empty
     * string when external storage is unavailable.
     */
    fun getAppDirPath(): String {
        val extPath = getExternalStoragePath()
        if (extPath.isNotEmpty()) {
            return StringBuilderUtils.StringHelper.appendDecodedReturn(byteArrayOf(), 126, StringBuilderUtils.StringHelper.stringBuilderOf(extPath).append(File.separatorChar).append(TextDecoder.decode(byteArrayOf(), 87)).append(File.separatorChar))
        }

        return ""
    }

    /**
     * The absolute root path is returned only when the storage state string equals the decoded
     * value; any other state gives an empty string.
     */
    fun getExternalStoragePath(): String =
        if (Environment.getExternalStorageState() == StringDecoder.decode(byteArrayOf(), 95)) Environment.getExternalStorageDirectory().absolutePath else ""

    /**
     * A null or empty path becomes a null File, so this returns false.
     */
    fun deletePath(path: String?) = deletePath(toFile(path))

    fun isFilePath(path: String?) = isFileExists(toFile(path))

    /**
     * 判断文件是否存在，不存在时按路径再检查
     *
     * @return 是否存在
     */
    fun ensureFileExists(context: Context, file: File): Boolean {
        return if (file.exists()) {
            true
        } else {
            fileExists(context, file.absolutePath)
        }
    }

    /**
     * 判断文件是否存在
     *
     * @param path 文件路径
     * @return 文件是否存在
     */
    fun fileExists(context: Context, path: String): Boolean {
        val file = toFile(path) ?: return false
        // A path counts as present if it exists on disk or, on Q and later, can be opened as a
        // Uri, which lets content URIs pass.
        return file.exists() || canOpenUri(context, path)
    }

    fun deletePath(file: File?): Boolean {
        if (file == null) return false
        return if (file.isDirectory) {
            deleteRecursively(file)
        } else {
            deleteFile(file)
        }
    }

    /**
     * A missing path counts as already deleted, and a non-directory returns false. Deletion stops
     * at the first failed child and returns false, and children removed before that stay removed.
     * Entries that are neither file nor directory are skipped, so the final delete of the parent
     * may still fail.
     */
    private fun deleteRecursively(path: File?): Boolean {
        if (path == null) return false

        if (!path.exists()) return true
        if (!path.isDirectory) return false

        val files = path.listFiles()
        //深度遍历删除子文件
        if (files.isNullOrEmpty()) {
            return path.delete()
        }
        for (f in files) {           // 递归删除子文件
            if (f.isFile) {
                if (!f.delete()) {
                    return false
                }
            } else if (f.isDirectory) {
                if (!deleteRecursively(f)) {
                    return false
                }
            }
        }
        return path.delete()
    }

    /**
     * A missing file returns true, and an existing directory returns false without deleting
     * anything.
     */
    private fun deleteFile(file: File?): Boolean {
        if (file == null) return false
        if (!file.exists()) return true
        return file.isFile && file.delete()
    }

    /**
     * An empty string is treated the same as null.
     */
    private fun toFile(path: String?): File? = if (path != null && path.isNotEmpty()) File(path) else null


    /**
     * Checks whether the app can open the AssetFileDescriptor of the given path parsed as a uri.
     * Always returns false below Android Q.
     *
     * @param context the app context
     * @param path    the path to parse as a uri
     * @return whether the app can open the AssetFileDescriptor of the given path.
     */
    private fun canOpenUri(context: Context, path: String): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false
        }

        return try {
            val uri = Uri.parse(path)
            // A null descriptor means false. Only FileNotFoundException is caught here, so other
            // exceptions from the resolver reach the caller.
            val afd =
                context.contentResolver.openAssetFileDescriptor(uri, StringDecoder.decode(byteArrayOf(), 70))
                    ?: return false
            try {
                afd.close()
            } catch (e: IOException) {
                // Nothing to do
            }
            true
        } catch (e: FileNotFoundException) {
            false
        }
    }

    /**
     * Adds another separator between the app directory result and fileName, and returns an empty
     * string when that directory is unavailable.
     */
    fun getAppFilePath(fileName: String): String {
        val folderPath = getAppDirPath()
        return if (folderPath.isNotEmpty()) {
            StringBuilderUtils.StringHelper.stringBuilderOf(folderPath).append(File.separatorChar).append(fileName).toString()
        } else {
            ""
        }
    }

    /**
     * Each name check compares case-insensitively against decoded constants.
     */
    fun isSystemName(name: String) =
        name.equals(StringDecoder.decode(byteArrayOf(), 176), true) || name.equals(TextDecoder.decode(byteArrayOf(), 215), true) || name.equals(StringDecoder.decode(byteArrayOf(), 125), true) || name.equals(StringDecoder.decode(byteArrayOf(), 95), true)

    fun isKnownSubdirName(name: String) =
        name.equals(TextDecoder.decode(byteArrayOf(), 5), true) || name.equals(TextDecoder.decode(byteArrayOf(), 128), true) || name.equals(TextDecoder.decode(byteArrayOf(), 100), true) || name.equals(StringDecoder.decode(byteArrayOf(), 63), true)

    fun isSpecialName(name: String) = name.equals(TextDecoder.decode(byteArrayOf(), 208), true)

    fun isKnownFileType(name: String) =
        name.equals(StringDecoder.decode(byteArrayOf(), 31), true) || name.equals(TextDecoder.decode(byteArrayOf(), 42), true) || name.equals(StringDecoder.decode(byteArrayOf(), 101), true) || name.equals(TextDecoder.decode(byteArrayOf(), 12), true) || name.equals(TextDecoder.decode(byteArrayOf(), 13), true) || name.equals(StringDecoder.decode(byteArrayOf(), 204), true) || name.equals(TextDecoder.decode(byteArrayOf(), 15), true) || name.equals(TextDecoder.decode(byteArrayOf(), 17), true) || name.equals(TextDecoder.decode(byteArrayOf(), 90), true)

    fun isExcludedName(name: String) = name.equals(StringDecoder.decode(byteArrayOf(), 110), true)

    /**
     * True if the name falls in any of the four groups above, checked in order with
     * short-circuiting.
     */
    fun isReservedName(name: String) = isSystemName(name) || isKnownSubdirName(name) || isSpecialName(name) || isExcludedName(name)

}
