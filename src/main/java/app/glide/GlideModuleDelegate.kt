/*
 * Configures Glide for the app. It registers loaders that turn a ZipEntryModel into a stream and a
 * PackageEntry into a drawable, and on older Android it routes URL streams through OkHttp. Both
 * Glide callbacks then pass the call on to an optional module held in the companion, which runs
 * after these defaults.
 */
package app.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import app.glide.model.ApplicationIconLoader.ApplicationIconLoaderFactory
import app.glide.model.PackageEntry
import app.glide.model.ZipEntryLoader
import app.glide.model.ZipEntryModel
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream

class GlideModuleDelegate : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        Companion.delegate?.apply {
            applyOptions(context, builder)
        }
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val appContext = context.applicationContext

        registry.prepend(ZipEntryModel::class.java, InputStream::class.java, ZipEntryLoader.Factory())
        registry.prepend(
            PackageEntry::class.java,
            Drawable::class.java,
            ApplicationIconLoaderFactory(appContext)
        )

        // On API 23 and below, URL streams are loaded through OkHttp
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            // replace drops the existing GlideUrl-to-InputStream loaders, so on these versions
            // every URL stream goes through the supplied OkHttp client.
            registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(AdContainerHolder.okHttpClient()))
        }

        // This runs after the built-in registrations, so the forwarded module can prepend or
        // replace over them.
        Companion.delegate?.apply {
            registerComponents(context, glide, registry)
        }
    }

    companion object {

        @JvmStatic
        var delegate: AppGlideModule?
            get() = delegateDirect
            set(delegate) {
                delegateDirect = delegate
            }

        /**
         * Null until it is set; while it is null, both callbacks skip forwarding.
         */
        private var delegateDirect: AppGlideModule? = null
    }
}
