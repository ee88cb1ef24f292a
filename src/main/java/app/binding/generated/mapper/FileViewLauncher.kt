/*
 * Opens a local file in another app. open accepts a plain path or a file URI and reduces it to a
 * filesystem path. It then starts an activity for that path's content URI (from toContentUri),
 * granting the target app read permission.
 */
package app.binding.generated.mapper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import app.binding4.LogUtils
import app.util.decode.StringCodec
import com.q.bdo.StringDecoder
import java.io.File

class FileViewLauncher : Navigator {
    /**
     * On API 24 and up, FileProvider builds a content URI under an authority made of the package
     * name plus a decoded suffix, and that authority must match a provider declared for this app.
     * Older versions get a raw file URI.
     */
    private fun toContentUri(context: Context, path: String): Uri {
        val file = File(path)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context,
                context.packageName + StringDecoder.decode(byteArrayOf(), 167),
                file
            )
        } else {
            Uri.fromFile(file)
        }
    }

    override fun open(context: Context, path: String) {
        LogUtils.logInfoLine(StringCodec.decode(byteArrayOf(), 171) + path)
        var input: File? = null
        try {
            // toFile throws for any scheme other than file, so a path like /sdcard/x.pdf keeps its
            // raw form.
            input = Uri.parse(path).toFile()
        } catch (e: Exception) {
            // not a file uri; the raw path is used as is
        }
        (input?.absolutePath ?: path).let {
            context.startActivity(
                Intent(StringCodec.decode(byteArrayOf(), 173))
                    .setDataAndType(toContentUri(context, it), StringDecoder.decode(byteArrayOf(), 154))
                    .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            )
        }
    }
}
