/*
 * Launches links in external apps and reports the outcome. openUrl fires a browsable intent for
 * URIs whose scheme is not one of two decoded schemes and returns one of the companion codes,
 * passing the URI to uriCallback whenever it was not opened. openInPackage targets one installed
 * package from a coroutine. Both read the shared context field, which starts as the application
 * context and is replaced by setContext or by a context passed to openUrl.
 */
package app.binding.generated.mapper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.base.framework.AppContextHolder
import app.binding4.LogUtils
import app.util.decode.StringCodec
import app.util2.StringHelper
import com.q.bdo.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UrlOpener(private val uriCallback: Consumer<Uri>) {
    private var context: Context? = AppContextHolder.getApplication()

    fun getLogger() = LogUtils.getLogger(StringDecoder.decode(byteArrayOf(), 27))
    fun getContext(): Context? = context
    fun setContext(value: Context?) {
        context = value
    }

    /**
     * Returns false without launching when the package is missing, when context is null, or when
     * startActivity throws. The installed check runs on IO and the launch runs on Main.
     */
    suspend fun openInPackage(packageName: String, link: String): Boolean {
        val isInstalled = withContext(Dispatchers.IO) {
            isPackageInstalled(packageName)
        }
        if (!isInstalled) return false

        val uri = Uri.parse(StringHelper.appendDecoded(byteArrayOf(), 223, StringBuilder(), link))

        val intent = Intent(StringCodec.decode(byteArrayOf(), 8)).apply {
            setPackage(packageName)
            data = uri
        }

        var success = false
        withContext(Dispatchers.Main) {
            context?.apply {
                // A non-Activity context, such as the application, cannot start an activity
                // without FLAG_ACTIVITY_NEW_TASK.
                if (this !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                try {
                    startActivity(intent)
                    success = true
                } catch (exception: Exception) {
                    // launch failure is reported through the false result
                }
            }
        }
        return success
    }

    suspend fun isPackageInstalled(packageName: String): Boolean {
        val packageManager = context?.packageManager
        return try {
            // getPackageInfo throws for an unknown package, which gives false, and a null context
            // also gives false.
            packageManager?.getPackageInfo(packageName, 0) != null
        } catch (exception: Exception) {
            false
        }
    }


    fun openUrl(url: String, context: Context? = null): Int {
        // Empty or unparsable input returns RESULT_INVALID before uriCallback runs.
        if (url.isEmpty()) {
            return RESULT_INVALID
        }

        val uri: Uri = try {
            Uri.parse(url)
        } catch (exception: Exception) {
            getLogger().warn(StringDecoder.decode(byteArrayOf(), 13) + url)
            return RESULT_INVALID
        }

        getLogger().debug(StringCodec.decode(byteArrayOf(), 58) + url)
        var result = RESULT_INVALID

        val scheme = uri.scheme
        // A matching scheme skips launching, so result stays RESULT_INVALID and the URI goes to
        // uriCallback. A null scheme matches neither, so it is launched.
        if (!(scheme.equals(StringCodec.decode(byteArrayOf(), 33), true) || scheme.equals(StringCodec.decode(byteArrayOf(), 221), true))) {
            if (context != null) {
                this.context = WeakReference(context).get()
            }

            this.context.let { logicalCtx ->
                result = logicalCtx?.run {
                    val intent = Intent(StringCodec.decode(byteArrayOf(), 50))
                    if (this !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    intent.apply {
                        addCategory(StringCodec.decode(byteArrayOf(), 45))
                        addCategory(StringCodec.decode(byteArrayOf(), 159))
                        data = uri
                    }
                    try {
                        startActivity(intent)
                        RESULT_OPENED
                    } catch (exception: Exception) {
                        getLogger().error(StringCodec.decode(byteArrayOf(), 187) + url)
                        RESULT_ERROR
                    }
                } ?: RESULT_INVALID
            }
        }

        // For example, a launch that throws yields RESULT_ERROR and the callback still receives
        // the URI.
        if (result != RESULT_OPENED) {
            uriCallback.accept(uri)
        }

        return result
    }

    /**
     * True only for a non-null URI whose scheme matches one of two decoded schemes, ignoring case.
     */
    fun hasKnownScheme(uri: Uri?): Boolean {
        return uri != null && (uri.scheme.equals(StringCodec.decode(byteArrayOf(), 38), true) || uri.scheme.equals(StringCodec.decode(byteArrayOf(), 192), true))
    }

    companion object {
        const val RESULT_OPENED = 0
        const val RESULT_INVALID = 1
        const val RESULT_ERROR = 2
    }
}
