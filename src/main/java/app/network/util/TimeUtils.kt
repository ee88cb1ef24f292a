package app.network.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Permission check that NetworkUtils asks before it reads the data network type (written from its caller). */
object TimeUtils {
    fun isPermissionGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
