// Stands in for the RxPermissions library (tbruyelle), which the app carries under this package and
// no registry serves: runtime permissions asked through a headless fragment, answered as Rx values.
package app.permissions.rx

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable

class RxPermissions private constructor(
    private val fragmentManager: FragmentManager,
    private val activity: () -> FragmentActivity,
) {
    constructor(activity: FragmentActivity) : this(activity.supportFragmentManager, { activity })

    constructor(fragment: Fragment) : this(fragment.childFragmentManager, { fragment.requireActivity() })

    /** One answer per permission, those already granted first. */
    fun requestEach(vararg permissions: String): Observable<PermissionResult> = Observable.create { emitter ->
        val host = activity()
        val missing = ArrayList<String>()
        // Granted permissions are emitted at once, and the rest only after the fragment answers,
        // so the answers can come out of the asked order. The library concatenates one stream per
        // permission and keeps the asked order. Permissions revoked by policy are asked for here,
        // whereas the library answers them as denied without asking.
        for (name in permissions) {
            if (ContextCompat.checkSelfPermission(host, name) == PackageManager.PERMISSION_GRANTED) {
                emitter.onNext(PermissionResult(name, true, false))
            } else {
                missing += name
            }
        }
        if (missing.isEmpty()) {
            emitter.onComplete()
            return@create
        }
        requestFragment().request(missing.toTypedArray()) { results ->
            results.forEach(emitter::onNext)
            emitter.onComplete()
        }
    }

    /** Whether all the permissions were granted. */
    fun request(vararg permissions: String): Observable<Boolean> =
        requestEach(*permissions).toList().map { list -> list.all { it.granted } }.toObservable()

    private fun requestFragment(): RequestFragment {
        (fragmentManager.findFragmentByTag(TAG) as? RequestFragment)?.let { return it }
        val fragment = RequestFragment()
        fragmentManager.beginTransaction().add(fragment, TAG).commitNow()
        return fragment
    }

    /** Headless fragment that asks for the permissions and hands on the answers. */
    class RequestFragment : Fragment() {
        private var pending: ((List<PermissionResult>) -> Unit)? = null

        fun request(permissions: Array<String>, callback: (List<PermissionResult>) -> Unit) {
            pending = callback
            @Suppress("DEPRECATION")
            requestPermissions(permissions, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            val results = permissions.mapIndexed { i, name ->
                val granted = grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED
                PermissionResult(name, granted, !granted && shouldShowRequestPermissionRationale(name))
            }
            pending?.invoke(results)
            pending = null
        }
    }

    companion object {
        private const val TAG = "RxPermissions"
        private const val REQUEST_CODE = 42
    }
}

/** A permission's answer. */
data class PermissionResult(
    val name: String,
    val granted: Boolean,
    val shouldShowRequestPermissionRationale: Boolean,
)
