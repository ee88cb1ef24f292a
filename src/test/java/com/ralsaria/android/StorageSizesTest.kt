package com.ralsaria.android

import android.os.Environment
import app.cache.files.CacheFiles
import app.core.util.StorageUsage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/**
 * Jobs 10 and 11, storage scan and app-cache clean: the storage prompt's memo shows the share of the
 * storage in use as the file system reports it, and the cache sizes are the sizes of the files under
 * the cache paths, counted through every level of a tree the test makes.
 */
@RunWith(RobolectricTestRunner::class)
class StorageSizesTest {

    @Test
    fun theUsedShareComesFromTheFileSystem() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 300, 250)
        assertEquals("75.0%", StorageUsage.INSTANCE.usagePercent)
    }

    @Test
    fun theCacheSizeIsTheSumOfTheTreesFiles() {
        val root = File(RuntimeEnvironment.getApplication().cacheDir, "tree")
        fun file(path: String, size: Int) = File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }
        file("a/cache/1.tmp", 100)
        file("a/cache/deep/er/2.tmp", 2000)
        file("a/files/3.tmp", 30)
        file("b/4.tmp", 4)
        File(root, "a/empty").mkdirs()

        val paths = listOf(File(root, "a").path, File(root, "b/4.tmp").path, File(root, "missing").path)
        assertEquals(2134L, CacheFiles.totalPathSize(paths))
    }
}
