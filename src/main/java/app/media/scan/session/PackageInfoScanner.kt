package app.media.scan.session

import android.content.pm.PackageInfo
import app.base.framework.AppContextHolder
import app.binding.util.PackageInfoHelper
import app.coroutine.FileHelper
import app.download.model.DownloadRequest
import app.download.model.Header
import app.download.model.LayerItem
import app.binding4.LogUtils
import app.process.ProcessManager
import app.source.ContentSource
import com.q.bdo.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

class PackageInfoScanner : ContentSource() {

    private fun buildResult(packageInfo: PackageInfo): LayerItem {
        val application = AppContextHolder.getApplication()
        val name = PackageInfoHelper.getLabelByPackage(application, packageInfo.packageName)
            ?.toString()
            ?: ""
        val icon = PackageInfoHelper.getAppIcon(AppContextHolder.getApplication(), packageInfo.packageName)
        val entries = ArrayList<DownloadRequest>()
        // The first constructor parameter keeps its default value
        entries.add(DownloadRequest(priority = 6, status = 0, title = packageInfo.packageName,
            path = app.common.BaseViewModel.StringDecoder.StringDecoder.StringDecoder.decode(byteArrayOf(), 194)))
        val result = LayerItem(6, name, packageInfo.packageName, icon, 1L, Header(
            app.common.BaseViewModel.StringDecoder.StringDecoder.StringDecoder.decode(byteArrayOf(), 40)),
            entries)
        return result
    }

    override fun getName(): String {
        return app.common.BaseViewModel.StringDecoder.StringDecoder.StringDecoder.decode(byteArrayOf(), 69)
    }

    override fun filter(item: LayerItem): Boolean {
        return try {
            item.entries?.let { entries ->
                for (entry in entries) { FileHelper.deletePath(entry.checksum) }
            }
            true
        } catch (e: Exception) { false }
    }

    override fun fetch(consumer: Consumer<LayerItem>): Boolean {
        val installedApps = ProcessManager.getInstalledUserApps()
        if (installedApps.isNullOrEmpty()) {
            LogUtils.Logger.logDebugDeprecated(app.common.BaseViewModel.StringDecoder.StringDecoder.StringDecoder.decode(byteArrayOf(), 149), app.common.BaseViewModel.StringDecoder.StringDecoder.StringDecoder.decode(byteArrayOf(), 193))
            return false
        }
        for (packageInfo in installedApps) {
            val result = buildResult(packageInfo)
            consumer.accept(result)
        }
        return true
    }

    override fun release() { }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 159)
    }
}
