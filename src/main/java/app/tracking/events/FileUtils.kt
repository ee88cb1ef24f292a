/*
 * Chooses a cache directory, copies files, counts days since a timestamp and splits path names.
 * The cache directory is resolved in a fixed order: an external directory under the package name
 * when storage state and permission allow, then context.cacheDir, then a path built from decoded
 * pieces and the package name.
 */
package app.tracking.events

import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import app.util.appctx.getAppContext
import app.lib.strings.builder.StringBuilderUtils
import app.lib.text.crypt.impl.StringDecoder as StringDecoder2
import app.log2.Logger
import com.text.decode.StringDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.ceil

object FileUtils {

    @JvmField
    val CONST_TEXT_A = StringDecoder2.decode(byteArrayOf(), 202)
    private val CONST_TEXT_B =  StringDecoder.decode(byteArrayOf(), 64)
    private val CONST_TEXT_C =  StringDecoder.decode(byteArrayOf(), 94)
    /**
     * Milliseconds per day, 86,400,000, which a Float holds exactly.
     */
    private const val MS_PER_DAY = 1000f * 60 * 60 * 24
    private const val SLASH = '/'
    private const val BACKSLASH = '\\'

    /**
     * Builds a nested path under external storage containing the package name. The marker file is
     * created only when the parent directory is newly made, and a failure to create it is only
     * logged. Returning null inside apply exits this whole function.
     */
    private fun createExternalCacheDir(context: Context): File? {
        val root = File(File(Environment.getExternalStorageDirectory(), StringDecoder2.decode(byteArrayOf(), 94)), StringDecoder2.decode(byteArrayOf(), 22))
        val rootParentDir = File(File(root, context.packageName), StringDecoder.decode(byteArrayOf(), 157)).apply {
            if (!exists()) {
                if (!mkdirs()) {
                    Logger.logDeprecatedB(StringDecoder.decode(byteArrayOf(), 7), StringDecoder2.decode(byteArrayOf(), 244))
                    return null
                } else {
                    File(this, StringDecoder.decode(byteArrayOf(), 68)).apply {
                        try {
                            createNewFile()
                        } catch (e: IOException) {
                            Logger.logDeprecatedB(StringDecoder2.decode(byteArrayOf(), 208), StringDecoder.decode(byteArrayOf(), 160))
                        }
                    }
                }
            }
        }

        // An existing entry is returned as is. Only a failed mkdirs gives null.
        return File(rootParentDir, StringDecoder.decode(byteArrayOf(), 5)).apply {
            if (!exists()) {
                if (!mkdirs()) {
                    Logger.logDeprecatedB(StringDecoder2.decode(byteArrayOf(), 128), StringDecoder.decode(byteArrayOf(), 15))
                    return null
                }
            }
        }
    }

    private fun hasRequiredPermission(context: Context): Boolean {
        val permission = StringDecoder2.decode(byteArrayOf(), 190)
        // checkCallingOrSelfPermission also grants when the app itself holds the permission.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 获取缓存目录，外部目录不可用时退回到应用内部缓存目录
     * @param prefAppStorage 是否优先使用外部存储
     */
    private fun resolveCacheDir(context: Context, prefAppStorage: Boolean): File {
        var cacheDir: File? = null
        // The external directory is tried only when it is preferred, the storage state matches and
        // the permission is granted. All three checks must pass.
        if (prefAppStorage && matchesExpectedStorageState() && hasRequiredPermission(context)) {
            cacheDir = createExternalCacheDir(context)
        }
        if (cacheDir != null) {
            return cacheDir
        }
        // This is reached when external storage was not preferred, not allowed, or failed to be
        // created.
        cacheDir = context.cacheDir
        //如果为空重新指定cacheDir
        if (cacheDir == null) {
            // A last fallback built from a decoded prefix and the package name, passed to
            // StringBuilderUtils with more decoded bytes. It is logged before use.
            val target = StringBuilderUtils.appendDecodedAndBuild(
                byteArrayOf(),
                123,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 142)).append(context.packageName)
            )
            val message = StringDecoder2.decode(byteArrayOf(), 213)
            Logger.logDeprecatedB(message, String.format(StringDecoder2.decode(byteArrayOf(), 252), target))
            cacheDir = File(target)
        }
        return cacheDir
    }

    private fun matchesExpectedStorageState(): Boolean {
        var ChekerSDState = ""
        try {
            ChekerSDState = Environment.getExternalStorageState()
        } catch (RE: NullPointerException) {
        }
        val state = StringDecoder2.decode(byteArrayOf(), 131)
        if (state == ChekerSDState) {
            return true
        }
        return false
    }

    private fun getAppCacheDir(context: Context): File {
        // This always asks for the external directory first.
        return resolveCacheDir(context, true)
    }

    //DCIM目录路径
    val dcimPath: String
        get() {
            val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            return dcim.absolutePath
        }

    /**
     * 文件拷贝操作
     * @param src 源文件
     * @param dest 目标文件
     * @return 是否成功
     */
    fun copyFile(src: String, dest: String): Boolean {
        // This stays true unless an exception is caught.
        var counti = true
        try {
            val file = File(src)
            //判断源文件是否存在和可进行拷贝
            if (!file.exists() || !file.isFile || !file.canRead()) {
                // The result is false without opening any stream when the source is missing, is a
                // directory or cannot be read.
                return false
            }
            val fis = FileInputStream(src)
            // FileOutputStream truncates an existing destination file.
            val fos = FileOutputStream(dest)
            val bt = ByteArray(1024)
            var c: Int
            // read returns -1 at the end of the file. Only the c bytes actually read are written,
            // so a short final block is not padded.
            while (fis.read(bt).also { c = it } != -1) {
                fos.write(bt, 0, c)
            }
            fis.close()
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            Logger.logDeprecatedB(StringDecoder.decode(byteArrayOf(), 165), StringDecoder2.decode(byteArrayOf(), 178) + e.message)
            // Any failure while opening, reading or writing is logged and turns the result into
            // false.
            counti = false
        }
        return counti
    }

    fun daysSince(timestamp: Long?): Int {
        // A null timestamp counts as 0 days.
        return if (timestamp == null) 0 else {
            val diff = System.currentTimeMillis() - timestamp
            // Partial days round up. A 1 ms difference gives 1, exactly 86,400,000 gives 1, and
            // 86,400,001 gives 2. A future timestamp rounds toward zero, so -1.5 days gives -1.
            ceil(diff / MS_PER_DAY.toDouble()).toInt()
        }
    }

    /**
     * 返回pathname中最后一个分隔符的索引
     * @param name pathname
     */
    fun lastSeparatorIndex(name: String?): Int {
        // Taking the larger index handles mixed separators. For "a/b\c" the slash is at 1 and the
        // backslash at 3, giving 3. With no separator the result is -1.
        return if (name == null) -1 else Math.max(name.lastIndexOf(SLASH), name.lastIndexOf(BACKSLASH))
    }

    val currentCacheDir
        get() = getAppCacheDir(getAppContext())

    fun getFileName(name:String?):String?{
        //返回字符串的文件名称
        if (name == null){
            return null
        }
        // With no separator the index is -1, so the substring starts at 0 and the whole name is
        // returned. "dir/file.png" gives "file.png", and a trailing separator gives "".
        return name.substring(lastSeparatorIndex(name)+1)
    }

}
