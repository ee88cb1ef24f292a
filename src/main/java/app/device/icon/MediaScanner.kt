package app.device.icon

import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import app.base.framework.AppContextHolder
import app.binding.util.PackageInfoHelper as AppInfoHelper
import app.binding.util.FileUtils2
import app.catalog.model.CatalogItem
import app.process.LogHelper
import app.util.text.StringDecoder
import app.util2.StringBuilderUtils
import com.q.bdo.StringDecoder2
import java.io.File
import java.io.FileFilter

/**
 * 媒体资产扫描器。
 * 提供文件系统遍历与MediaStore查询两种方式来收集文件列表。
 */
object MediaScanner {

    /** 解码后的常量字符串 */
    @JvmField
    val placeholder: String = StringDecoder2.decode(
        byteArrayOf(), 241
    )

    /**
     * 简单的文件后缀过滤器，目录总是通过，文件则判定文件名是否以指定后缀结尾。
     * @param suffix 期望的后缀（大小写忽略）
     */
    class SuffixFileFilter(val suffix: String) : FileFilter {
        override fun accept(file: File?): Boolean {
            if (file == null) return false
            return file.isDirectory || file.name.endsWith(suffix, ignoreCase = true)
        }
    }

    /**
     * 从磁盘根路径开始递归收集匹配后缀的文件。
     * @param result 结果容器（累积）
     * @param file 当前节点
     * @param filter 文件过滤器
     */
    private fun collectFiles(result: MutableList<File>, file: File?, filter: FileFilter) {
        if (file == null || !file.exists()) return
        if (file.isFile) {
            result.add(file)
            return
        }
        val children = file.listFiles(filter)
        children?.forEach { child ->
            collectFiles(result, child, filter)
        }
    }

    /**
     * 根据包名获取应用显示名称与图标。
     * @param context 上下文
     * @param packageName 目标包名
     */
    fun getAppLabelAndIcon(context: Context, packageName: String): Pair<String, Drawable>? {
        return try {
            val pm = context.packageManager
            val appInfo = pm.getApplicationInfo(packageName, 0)
            val label = pm.getApplicationLabel(appInfo).toString()
            val icon = pm.getApplicationIcon(appInfo)
            Pair(label, icon)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取指定包名对应的APK源文件路径。
     * @param context 上下文
     * @param packageName 目标包名
     */
    fun getApkSourceDir(context: Context, packageName: String): String {
        val pm = context.packageManager
        return try {
            val appInfo = pm.getApplicationInfo(packageName, 0)
            appInfo.sourceDir
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 通过文件系统遍历方式构建资产目录列表。
     * 使用后缀过滤器与递归收集实现。
     * @return 资产列表
     */
    fun scanMediaFiles(): List<CatalogItem> {
        val root = File(FileUtils2.getExternalStoragePath())
        val apkFilter = SuffixFileFilter(
            StringDecoder2.decode(byteArrayOf(), 185)
        )
        val collected = mutableListOf<File>()
        collectFiles(collected, root, apkFilter)
        val resultList = ArrayList<CatalogItem>(collected.size)
        for (file in collected) {
            val tag = StringDecoder2.decode(byteArrayOf(), 190)
            val msg = StringDecoder.decode(byteArrayOf(), 68) + file.path
            LogHelper.logWarning(tag, msg)
            resultList.add(buildItemFromFile(file))
        }
        return resultList
    }

    /**
     * 从File构建CatalogItem，供文件遍历路径使用。
     * @param file 目标文件
     */
    private fun buildItemFromFile(file: File): CatalogItem {
        val path = file.path
        val label = AppInfoHelper.getLabelFromPath(AppContextHolder.getApplication(), path)
        val icon = AppInfoHelper.getIconFromPath(AppContextHolder.getApplication(), path)
        val pkg = AppInfoHelper.getPackageNameFromPath(AppContextHolder.getApplication(), path)
        val sizeBytes = file.length()
        val sizeText = FileUtils2.formatFileSizeCompact(file.length()).toString()
        return CatalogItem(label, pkg, path, file.lastModified(), icon, sizeBytes, sizeText)
    }

    /**
     * 通过MediaStore查询方式构建资产目录列表，手动迭代游标。
     * @return 资产列表，若游标为空则返回null。
     */
    fun queryMediaStore(): List<CatalogItem>? {
        var cursor: Cursor? = null
        var result: ArrayList<CatalogItem>? = null
        try {
            val uri = MediaStore.Files.getContentUri(
                StringDecoder.decode(byteArrayOf(), 236)
            )
            val selection = StringDecoder2.decode(byteArrayOf(), 91)
            cursor = AppContextHolder.getApplication().contentResolver.query(
                uri, arrayOf(), selection, arrayOf(), null
            )
            if (cursor == null) {
                return null
            }
            LogHelper.logWarning(
                StringDecoder.decode(byteArrayOf(), 13),
                StringDecoder.decode(byteArrayOf(), 123) + cursor.count
            )
            result = ArrayList()
            val nameIdx = cursor.getColumnIndexOrThrow(
                StringDecoder2.decode(byteArrayOf(), 18)
            )
            val pathIdx = cursor.getColumnIndexOrThrow(
                StringDecoder.decode(byteArrayOf(), 10)
            )
            val sizeIdx = cursor.getColumnIndexOrThrow(
                StringDecoder2.decode(byteArrayOf(), 95)
            )
            val modIdx = cursor.getColumnIndexOrThrow(
                StringDecoder2.decode(byteArrayOf(), 110)
            )
            while (cursor.moveToNext()) {
                val name = cursor.getString(nameIdx)
                val filePath: String = cursor.getString(pathIdx)
                val size = cursor.getLong(sizeIdx)
                val modSeconds = cursor.getLong(modIdx)
                val logTag = StringDecoder.decode(byteArrayOf(), 9)
                val logMsg = StringDecoder.decode(byteArrayOf(), 30) +
                    name +
                    StringDecoder2.decode(byteArrayOf(), 63) +
                    filePath +
                    StringDecoder2.decode(byteArrayOf(), 7) +
                    size
                LogHelper.logWarning(logTag, logMsg)
                // 修改时间以秒存储，这里换算为毫秒
                buildItem(filePath, size, modSeconds * 1000L)?.let { result.add(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return result
    }

    /**
     * 从绝对路径构建CatalogItem，供媒体库路径使用。
     * @param path 绝对文件路径
     * @param sizeBytes 文件大小
     * @param dateMs 修改时间戳（毫秒）
     */
    private fun buildItem(path: String, sizeBytes: Long, dateMs: Long): CatalogItem? {
        val file = File(path)
        if (!file.exists() || !file.isFile) {
            val tag = StringDecoder2.decode(byteArrayOf(), 214)
            val builder = StringBuilder()
            StringBuilderUtils.appendDecoded(byteArrayOf(), 102, builder, path)
            LogHelper.logWarning(tag, builder.append(StringDecoder2.decode(byteArrayOf(), 228)).toString())
            return null
        }
        val label = AppInfoHelper.getLabelFromPath(AppContextHolder.getApplication(), path)
        val icon = AppInfoHelper.getIconFromPath(AppContextHolder.getApplication(), path)
        val pkg = AppInfoHelper.getPackageNameFromPath(AppContextHolder.getApplication(), path)
        val sizeText = FileUtils2.formatFileSizeCompact(sizeBytes).toString()
        return CatalogItem(label, pkg, path, dateMs, icon, sizeBytes, sizeText)
    }

    /**
     * 空实现。
     * @param context 上下文
     * @param packageName 包名
     */
    fun checkPackage(context: Context, packageName: String) {
        // Intentionally empty.
    }

}
