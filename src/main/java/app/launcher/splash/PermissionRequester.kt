package app.launcher.splash

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.menu.viewmodel.SheetHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

/**
 * The launch's permission steps: each asks (through the activity's result registry) for those of
 * the launch's permissions that are not granted yet, and answers when the user has chosen, or at
 * once when nothing is missing.
 */
object PermissionRequester {
    private val requests = AtomicInteger()

    private fun missing(activity: FragmentActivity?, permissions: Array<String>): Array<String> =
        if (activity == null) emptyArray()
        else permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }.toTypedArray()

    private fun ask(activity: FragmentActivity?, permissions: Array<String>, callback: (Boolean) -> Unit) {
        val wanted = missing(activity, permissions)
        if (activity == null || wanted.isEmpty()) {
            callback(activity != null)
            return
        }
        val key = PermissionRequester::class.java.name + requests.incrementAndGet()
        lateinit var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher.unregister()
            callback(result.values.all { it })
        }
        launcher.launch(wanted)
    }

    /** The runtime (dangerous) permissions that the app's manifest asks for. */
    @JvmStatic
    fun appPermissions(context: Context): Array<String> {
        val pm = context.packageManager
        val requested = pm.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions ?: return emptyArray()
        return requested.filter {
            runCatching { pm.getPermissionInfo(it, 0).protection == PermissionInfo.PROTECTION_DANGEROUS }.getOrDefault(false)
        }.toTypedArray()
    }

    private fun launchPermissions(activity: FragmentActivity?): Array<String> =
        activity?.let { appPermissions(it) } ?: emptyArray()

    @JvmStatic
    fun requestPermissions(activity: FragmentActivity?, callback: (Boolean) -> Unit) =
        ask(activity, launchPermissions(activity), callback)

    /** Asks for [permissions]: [onDenied] hears false when one is refused, [onGranted] true when all are given. */
    @JvmStatic
    fun requestFromFragment(fragment: Fragment, permissions: Array<String>, onDenied: (Boolean) -> Unit, onGranted: (Boolean) -> Unit) =
        ask(fragment.activity, permissions) { granted -> if (granted) onGranted(true) else onDenied(false) }

    /** Asks for the host's permissions and answers after [timeoutMs] at the latest. */
    @JvmStatic
    fun requestWithTimeout(host: SheetHost, scope: CoroutineScope, timeoutMs: Long, callback: (Boolean) -> Unit) {
        var answered = false
        val once: (Boolean) -> Unit = { if (!answered) { answered = true; callback(it) } }
        scope.launch {
            delay(timeoutMs)
            once(false)
        }
        ask(host.getActivity(), host.getPermissions(), once)
    }

    /** Waits [delayMs], then asks for the host's permissions. */
    @JvmStatic
    fun requestWithDelay(host: SheetHost, delayMs: Long, callback: (Boolean) -> Unit) {
        val decor = host.getActivity()?.window?.decorView ?: return callback(false)
        decor.postDelayed({ ask(host.getActivity(), host.getPermissions(), callback) }, delayMs)
    }

    /** Whether the launch's permissions are all granted (true) or some are still missing (false). */
    @JvmStatic
    fun checkAndOpenSettings(activity: FragmentActivity?, callback: (Boolean) -> Unit) =
        callback(missing(activity, launchPermissions(activity)).isEmpty())

    /** [onPending] when some of the host's permissions are still missing, [onNone] otherwise. */
    @JvmStatic
    fun requestIfPending(host: SheetHost, onPending: (Boolean) -> Unit, onNone: (Boolean) -> Unit) {
        if (missing(host.getActivity(), host.getPermissions()).isNotEmpty()) onPending(true) else onNone(true)
    }
}
