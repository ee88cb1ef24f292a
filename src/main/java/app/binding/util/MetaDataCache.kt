package app.binding.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

/** The app's manifest meta-data, read once. */
object MetaDataCache {
    private var metaData: Bundle? = null

    @JvmStatic
    fun getMetaData(context: Context, key: String, defaultValue: String): String? {
        val bundle = metaData ?: try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }?.also { metaData = it }
        return bundle?.get(key)?.toString() ?: defaultValue
    }
}
