/*
 * Gives file and directory helpers for checking existence, deleting, clearing by filter and
 * summing sizes. String-taking methods go through toFile first, so a null or empty path turns into
 * their null-case result. Existence checks fall back to opening the path as a content URI.
 * Deletion is recursive and depth-first, and it stops at the first failed delete, which leaves
 * earlier deletions in place.
 */
package app.coroutine

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.encoding.TextDecoder
import java.io.File
import java.io.FileFilter
import java.io.FileNotFoundException
import java.io.IOException

object FileUtils {

    fun toFile(str: String?): File? {
        // A null or empty string gives null rather than a File for the working directory.
        return if (str != null && str.isNotEmpty()) File(str) else null
    }

    fun pathExists(context: Context, originalPath: String): Boolean {
        val file = toFile(originalPath)
        return if (file == null) {
            false
        } else {
            // If the path is not found as a file, it is retried as a URI through the content
            // resolver.
            file.exists() || uriExists(context, originalPath)
        }
    }

    private fun uriExists(context: Context, originalPath: String): Boolean {
        // Below Android Q a URI string never counts as existing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false
        }
        val descriptor = try {
            val uri = Uri.parse(originalPath)
            // The open mode comes from TextDecoder. A FileNotFoundException or a null descriptor
            // means the path does not exist; other exceptions are not caught.
            context.contentResolver.openAssetFileDescriptor(uri, TextDecoder.decode(byteArrayOf(), 3))
        } catch (e: FileNotFoundException) {
            return false
        } ?: return false
        try {
            // The descriptor is opened only as a probe, so it is closed at once and any close
            // failure is ignored.
            descriptor.close()
        } catch (e: IOException) {
        }
        return true
    }

    private fun deleteDirectory(file: File?): Boolean {
        if (file == null) {
            return false
        }

        // A missing directory counts as already deleted.
        if (!file.exists()) {
            return true
        }

        if (!file.isDirectory) {
            return false
        }

        // listFiles returns null on an I/O error; that case skips straight to deleting the
        // directory itself.
        val files = file.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (currentFile in files) {
                when {
                    currentFile.isFile -> {
                        if (!currentFile.delete()) {
                            return false
                        }
                    }

                    currentFile.isDirectory -> {
                        // Children go first because File.delete fails on a non-empty directory.
                        if (!deleteDirectory(currentFile)) {
                            return false
                        }
                    }
                }
            }
        }
        // Entries that are neither file nor directory are skipped, so this final delete can fail
        // and return false.
        return file.delete()
    }

    private fun deleteFile(file: File?): Boolean {
        if (file == null) {
            return false
        }

        if (!file.exists()) {
            return true
        }

        if (!file.isFile) {
            return false
        }
        return file.delete()
    }

    private fun getDirectorySize(file: File): Long {
        // Non-directories and missing paths count as 0; an unreadable subdirectory also adds 0.
        if (!isDirectory(file)) {
            return 0L
        }

        var size = 0L
        val files = file.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (currentFile in files) {
                size += if (currentFile.isDirectory) {
                    getDirectorySize(currentFile)
                } else {
                    currentFile.length()
                }
            }
        }
        return size
    }

    private fun getFileSize(file: File?): Long {
        return if (file != null && isFile(file)) {
            file.length()
        } else {
            0L
        }
    }

    fun isDirectory(file: File?): Boolean {
        return file != null && file.exists() && file.isDirectory
    }

    fun isDirectoryPath(filePath: String?): Boolean {
        return isDirectory(toFile(filePath))
    }

    fun isFile(file: File?): Boolean {
        return file != null && file.exists() && file.isFile
    }

    fun isFilePath(filePath: String?): Boolean {
        return isFile(toFile(filePath))
    }

    fun pathExists(context: Context, fileOrDirPath: File): Boolean {
        if (fileOrDirPath.exists()) {
            return true
        }
        // Passes to the String overload, which checks the file again and then tries the URI route.
        return pathExists(context, fileOrDirPath.absolutePath)
    }

    fun deletePath(path: String?): Boolean {
        return deleteFileOrDirectory(toFile(path))
    }

    fun deleteFileOrDirectory(fileOrDir: File?): Boolean {
        if (fileOrDir == null) {
            return false
        }

        // A path that does not exist is not a directory, so deleteFile runs and returns true.
        return if (fileOrDir.isDirectory) {
            deleteDirectory(fileOrDir)
        } else {
            deleteFile(fileOrDir)
        }
    }

    fun getCacheFolder(context: Context): File {
        // externalCacheDir is null when external storage is unavailable, so the internal cache
        // takes its place.
        return context.externalCacheDir ?: context.cacheDir
    }

    fun getCacheFile(context: Context): File {
        // Only builds the File object; nothing is created on disk.
        return File(getCacheFolder(context), TextDecoder.decode(byteArrayOf(), 173))
    }

    fun getSize(path: String?): Long {
        return getSize(toFile(path))
    }

    fun getSize(file: File?): Long {
        if (file == null) {
            return 0L
        }
        return if (file.isDirectory) {
            getDirectorySize(file)
        } else {
            getFileSize(file)
        }
    }

    fun getExternalStoragePath(): String {
        // Any storage state other than the decoded one gives an empty string.
        return if (Environment.getExternalStorageState() == TextDecoder.decode(byteArrayOf(), 178)) {
            Environment.getExternalStorageDirectory().absolutePath
        } else {
            ""
        }
    }

    fun clearDirectoryPath(directoryPath: String?): Boolean {
        return clearDirectory(toFile(directoryPath))
    }

    fun clearDirectory(directory: File?): Boolean {
        // Removes every entry inside the directory but keeps the directory itself.
        return deleteByFilter(directory, AcceptAllFilter)
    }

    fun deleteFilesAtPath(path: String?): Boolean {
        return deleteFiles(toFile(path))
    }

    fun deleteFiles(directory: File?): Boolean {
        // Deletes only regular files directly inside; subdirectories and their contents stay.
        return deleteByFilter(directory, FileOnlyFilter)
    }

    fun deleteByFilter(path: String?, filter: FileFilter?): Boolean {
        return deleteByFilter(toFile(path), filter)
    }

    fun deleteByFilter(directory: File?, filter: FileFilter?): Boolean {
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
            for (currentFile in files) {
                // The filter sees only direct children; an accepted subdirectory is deleted whole,
                // with no filtering of its contents.
                if (filter.accept(currentFile)) {
                    when {
                        currentFile.isFile -> {
                            if (!currentFile.delete()) {
                                return false
                            }
                        }

                        currentFile.isDirectory -> {
                            if (!deleteDirectory(currentFile)) {
                                return false
                            }
                        }
                    }
                }
            }
        }
        // Missing directories give true, while non-directories and null arguments give false.
        return true
    }

    private object AcceptAllFilter : FileFilter {
        override fun accept(pathname: File?): Boolean {
            return true
        }
    }

    private object FileOnlyFilter : FileFilter {
        override fun accept(pathname: File): Boolean {
            return pathname.isFile
        }
    }
}
