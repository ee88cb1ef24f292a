package app.network.interceptor2

import app.base.framework.AppContextHolder
import app.binding.util.PackageInfoHelper
import app.cache.eviction.QueueManager
import app.media.scan.session.MediaScanner
import app.media.scan.session.PackageInfoScanner
import app.media.scan.session.PackageScanner
import app.media.scan.session.PackageScannerApi24
import app.media.scan.session.SearchSession
import com.q.bdo.StringDecoder

/**
 * The scan jobs of the cleaner functions, each under its function's id: app caches, leftovers of
 * removed apps, APK files, installed apps, all junk together, and the cache of one app (the
 * packages whose names StoragePrompt.hasPackageInstalled checks for types 2 and 4). The flags the
 * callers pass change nothing here.
 */
object RequestFactory {

    /** App caches of the installed apps. */
    @JvmStatic
    fun createDefaultRequest() = QueueManager(1, PackageScanner())

    /** Leftovers of apps that are no longer installed. */
    @JvmStatic
    fun createFallbackRequest() = QueueManager(2, PackageScannerApi24())

    /** APK files. */
    @JvmStatic
    fun createQueueManager() = QueueManager(8, MediaScanner())

    /** The installed user apps. */
    @JvmStatic
    fun createPromptRequest() = QueueManager(16, PackageInfoScanner())

    /** All junk: app caches, leftovers and APK files (the junk clean). */
    @JvmStatic
    fun createQueue() = QueueManager(10, PackageScanner(), PackageScannerApi24(), MediaScanner())

    @JvmStatic
    fun createRequest(refresh: Boolean = false) = QueueManager(21, session(StringDecoder.decode(byteArrayOf(), 78)))

    @JvmStatic
    fun createManager(enabled: Boolean = false) = QueueManager(3, session(StringDecoder.decode(byteArrayOf(), 78)))

    @JvmStatic
    fun create(includeHidden: Boolean = false) = QueueManager(7, session(StringDecoder.decode(byteArrayOf(), 164)))

    private fun session(packageName: String) =
        SearchSession(packageName, PackageInfoHelper.getLabelByPackage(AppContextHolder.getApplication(), packageName).toString())
}
