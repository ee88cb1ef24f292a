/*
 * Glide model loader that turns a PackageEntry into an icon Drawable through the PackageManager.
 * buildLoadData picks one of three fetchers from what the entry carries: its ApplicationInfo, else
 * a non-empty label read as a package file path, else a lookup by package name. Each fetcher works
 * synchronously inside loadData and makes exactly one callback call, onDataReady or onLoadFailed.
 * Results are keyed by ObjectKey(model), so PackageEntry equality decides cache hits.
 */
package app.glide.model

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.graphics.drawable.Drawable
import app.strings.codec.core.impl.StringDecoder
import app.strings.text.util.StringBuilders
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.q.bdo.StringCipher

/**
 * ModelLoader for fetching application icons.  Can use installed applications or package files
 * on disk.
 */
class ApplicationIconLoader(context: Context) : ModelLoader<PackageEntry, Drawable> {
    /**
     * Application context shared with every fetcher this loader creates.
     */
    private val appContext: Context = context.applicationContext

    override fun buildLoadData(
        model: PackageEntry,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<Drawable> {
        // Branch order matters: an entry with both applicationInfo and a non-empty label takes the
        // installed path, and the label is only tried when applicationInfo is null.
        return when {
            model.applicationInfo != null -> {
                ModelLoader.LoadData(ObjectKey(model), IconFetcher.InstalledIconFetcher(appContext, model))
            }

            model.label.isNotEmpty() -> {
                ModelLoader.LoadData(ObjectKey(model), IconFetcher.ArchiveIconFetcher(appContext, model))
            }

            else -> {
                ModelLoader.LoadData(ObjectKey(model), IconFetcher.DefaultIconFetcher(appContext, model))
            }
        }
    }

    /**
     * Accepts every entry, since any entry can fall through to DefaultIconFetcher.
     */
    override fun handles(model: PackageEntry): Boolean {
        return true
    }

    class ApplicationIconLoaderFactory(private val appContext: Context) : ModelLoaderFactory<PackageEntry, Drawable> {

        /**
         * Builds a new loader on each call, all sharing the context given to the factory.
         */
        override fun build(store: MultiModelLoaderFactory): ModelLoader<PackageEntry, Drawable> {
            return ApplicationIconLoader(appContext)
        }

        override fun teardown() {
            // No Op
        }
    }

    /**
     * Base loadData resolves the icon from model.name; DefaultIconFetcher uses it unchanged, while
     * the other two subclasses override it.
     */
    abstract class IconFetcher private constructor(
        val context: Context,
        val model: PackageEntry
    ) : DataFetcher<Drawable> {
        override fun cleanup() {
            // No Op
        }

        /**
         * Cancellation does nothing, so a started load always runs to its callback.
         */
        override fun cancel() {
            // No Op
        }

        override fun getDataClass(): Class<Drawable> = Drawable::class.java

        override fun getDataSource(): DataSource = DataSource.LOCAL

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
            val name = model.name
            // A null or empty name fails at once, without touching the PackageManager.
            if (name.isNullOrEmpty()) {
                callback.onLoadFailed(Resources.NotFoundException(StringDecoder.decode(byteArrayOf(), 247)))
            } else {
                val pManager = context.packageManager
                val appInfo: ApplicationInfo
                try {
                    // With flags 0, a package that is not installed throws; the catch forwards it,
                    // and the return keeps a second callback from firing.
                    appInfo = pManager.getApplicationInfo(name, 0)
                } catch (nnfe: Exception) {
                    callback.onLoadFailed(nnfe)
                    return
                }

                val icon: Drawable
                try {
                    icon = pManager.getApplicationIcon(appInfo)
                } catch (nnfe: Exception) {
                    callback.onLoadFailed(nnfe)
                    return
                }

                callback.onDataReady(icon)
            }
        }

        class DefaultIconFetcher(context: Context, model: PackageEntry) : IconFetcher(context, model)

        class InstalledIconFetcher(context: Context, model: PackageEntry) : IconFetcher(context, model) {
            override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
                // Uses the ApplicationInfo already held by the model instead of looking it up by
                // name.
                val pManager = context.packageManager

                var icon: Drawable? = null
                model.applicationInfo?.let { appInfo ->
                    try {
                        icon = pManager.getApplicationIcon(appInfo)
                    } catch (nnfe: Exception) {
                        callback.onLoadFailed(nnfe)
                        // let is inline, so this return leaves loadData itself, not just the
                        // lambda.
                        return
                    }
                }

                // icon stays null only when model.applicationInfo is null, which yields a failure
                // rather than a missing callback.
                if (icon != null) {
                    callback.onDataReady(icon)
                } else {
                    callback.onLoadFailed(RuntimeException(StringCipher.decode(byteArrayOf(), 187)))
                }
            }
        }

        class ArchiveIconFetcher(context: Context, model: PackageEntry) : IconFetcher(context, model) {
            override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
                // The label is treated as a path to a package file on disk.
                val filePath = model.label
                val pManager = context.packageManager

                var packageInfo: PackageInfo? = null
                try {
                    // A file that cannot be parsed gives null here, which fails below.
                    packageInfo = pManager.getPackageArchiveInfo(filePath, 0)
                } catch (nnfe: Exception) {
                    callback.onLoadFailed(nnfe)
                    return
                }

                val appInfo = packageInfo?.applicationInfo
                // Covers both a null PackageInfo and one without applicationInfo.
                if (appInfo == null) {
                    callback.onLoadFailed(
                        RuntimeException(StringBuilders.appendDecoded(byteArrayOf(), 119, StringBuilder(), filePath))
                    )
                    return
                }

                // Point the archive's info at the file so the icon can be read from it
                appInfo.sourceDir = filePath
                // Both source paths are set so that either one resolves to the file.
                appInfo.publicSourceDir = filePath

                val icon: Drawable
                try {
                    icon = pManager.getApplicationIcon(appInfo)
                } catch (nnfe: Exception) {
                    callback.onLoadFailed(nnfe)
                    return
                }

                callback.onDataReady(icon)
            }
        }
    }
}
