/*
 * Checks whether the app holds a permission and requests it if not, always giving the answer to a
 * Boolean callback. In SAF mode only SafStorageHelper's persisted grant counts; otherwise a
 * runtime permission is requested through RxPermissions. The public entry points go through
 * checkAndRequest to a fragment or an activity path, then to subscribeToPermission and
 * showRationaleOnResult. checkActivityPermission is a separate path that ends in
 * onPermissionResult. Each result handler maps a granted result to true and a result with a
 * rationale flag to false. A denial without the flag opens ConfirmDialogFragment, which answers
 * the callback itself; EventReporter records each step.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.binding.device.ResourceHelper
import app.coroutine.SafStorageHelper
import app.download.model.Callback
import app.binding4.LogUtils
import app.permissions.rx.PermissionResult
import app.permissions.rx.RxPermissions
import app.prefs3.EventReporter
import app.util.strings.codec.impl.TextDecoder
import com.q.decoder.StringDecoder
import com.ralsaria.android.R

/**
 * Holds no state: every method works only on its arguments, so concurrent requests from different
 * screens do not share anything here.
 */
object PermissionHelper {

    /**
     * Checks only the single permission string from StringDecoder and ignores SAF mode, unlike
     * hasPermissions.
     */
    private fun hasSelfPermission(activity: Context): Boolean {
        val permission: String = StringDecoder.decode(byteArrayOf(), 65)
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The callback runs at once with true when the check passes, and otherwise later from the Rx
     * subscription in requestFromActivity.
     */
    fun checkActivityPermission(
        fragmentActivity: FragmentActivity,
        callback: (Boolean) -> Unit,
    ) {

        if (hasSelfPermission(fragmentActivity)) {
            callback(true)
            return
        }
        requestFromActivity(fragmentActivity, callback)
    }

    private fun requestFromActivity(
        fragmentActivity: FragmentActivity,
        callback: (Boolean) -> Unit,
    ) {
        // requestEach emits one PermissionResult per requested permission, and one permission is
        // requested here. Each result goes to onPermissionResult, and the event is reported before
        // the system prompt appears.
        val rxPermissions = RxPermissions(fragmentActivity)
        EventReporter.reportEvent(StringDecoder.decode(byteArrayOf(), 204), fragmentActivity.toString())
        rxPermissions.requestEach(StringDecoder.decode(byteArrayOf(), 21))
            .subscribe { permission ->
                onPermissionResult(
                    callback,
                    fragmentActivity,
                    permission,
                )
            }
    }



    /**
     * Uses the SAF-aware hasPermissions. The fragment must be attached, because requireContext
     * throws otherwise.
     */
    fun checkFragmentPermission(
        fragment: Fragment,
        callback: (Boolean) -> Unit,
    ) {
        val context = fragment.requireContext()
        if (hasPermissions(context)) {
            callback(true)
            return
        }
        requestViaChildFragmentManager(fragment, callback)
    }

    /**
     * In SAF mode a granted runtime permission is not enough: only the persisted grant is checked,
     * so both modes answer independently.
     */
    fun hasPermissions(fragmentActivity: Context): Boolean {
        if (SafStorageHelper.isSafMode()) {
            return app.coroutine.SafStorageHelper.hasPersistedPermission(fragmentActivity)
        }
        return isPermissionGranted(fragmentActivity)
    }

    /**
     * SDK level 30 is Android 11, so a device at 29 gives false and one at 30 gives true.
     */
    fun isAndroid11OrLater(): Boolean {
        val android11 = 30
        return Build.VERSION.SDK_INT >= android11
    }

    /**
     * Same short-circuit as checkFragmentPermission, but any dialog is shown on the activity's
     * supportFragmentManager.
     */
    fun checkPermissionWithRationale(
        fragmentActivity: FragmentActivity,
        callback: (Boolean) -> Unit,
    ) {
        if (hasPermissions(fragmentActivity)) {
            callback(true)
            return
        }
        requestViaRxPermissions(fragmentActivity, callback)
    }

    /**
     * rootUri reaches SafStorageHelper.requestPermission only in SAF mode when no persisted grant
     * exists. In every other case it is ignored.
     */
    @SuppressLint("NewApi")
    fun requestPermissionFromActivity(
        activity: FragmentActivity,
        rootUri: String = "",
        callback: Callback<Boolean>,
    ) {
        checkAndRequest(activity, callback, rootUri)
    }

    @SuppressLint("NewApi")
    fun requestPermission(
        fragment: Fragment,
        rootUri: String = "",
        callback: Callback<Boolean>,
    ) {
        checkAndRequest(fragment, callback, rootUri)
    }

    /**
     * The event is reported after subscribing, so it may be logged after a result that the
     * subscription delivered straight away.
     */
    private fun requestViaRxPermissions(
        fragmentActivity: FragmentActivity,
        callback: (Boolean) -> Unit,
    ) {
        val rxPermissions = RxPermissions(fragmentActivity)
        val fragmentManager = fragmentActivity.supportFragmentManager
        subscribeToPermission(fragmentManager, rxPermissions, callback)
        EventReporter.reportEvent(StringDecoder.decode(byteArrayOf(), 103), fragmentActivity.toString())
    }

    private fun requestViaChildFragmentManager(
        fragment: Fragment,
        callback: (Boolean) -> Unit,
    ) {
        // Binding RxPermissions to the fragment and using its child fragment manager ties the
        // request and any dialog to the fragment's lifecycle instead of the activity's.
        val rxPermissions = RxPermissions(fragment)
        val fragmentManager = fragment.childFragmentManager
        subscribeToPermission(fragmentManager, rxPermissions, callback)
    }

    fun isPermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            TextDecoder.decode(byteArrayOf(), 193),
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Any error in the permission stream is logged and resolves the callback with false, so a
     * caller waiting on the result is never left without one.
     */
    private fun onRequestError(callback: (Boolean) -> Unit, throwable: Throwable) {
        LogUtils.Logger.logDebugThrowable(
            TextDecoder.decode(byteArrayOf(), 20),
            StringDecoder.decode(byteArrayOf(), 68),
            throwable,
        )
        callback(false)
    }

    /**
     * 核心逻辑：检查并请求权限
     */
    private fun checkAndRequest(
        obj: Any,
        callback: Callback<Boolean>,
        rootUri: String,
    ) {
        // A Fragment gives its context and a FragmentActivity is itself the context. Any other
        // object gets false at once and returns before the final event is reported.
        val context = (obj as? Fragment)?.requireContext() ?: obj as? FragmentActivity ?: run {
            callback.accept(false)
            return
        }
        // A persisted grant answers true synchronously. Otherwise the result arrives later, and
        // the callback runs before its event is reported.
        if (SafStorageHelper.isSafMode()) {
            if (SafStorageHelper.hasPersistedPermission(context)) {
                callback.accept(true)
            } else {
                SafStorageHelper.requestPermission(context, rootUri) { granted ->
                    callback.accept(granted)
                    EventReporter.reportEvent(
                        TextDecoder.decode(byteArrayOf(), 9),
                        StringDecoder.decode(byteArrayOf(), 93),
                    )
                }
            }
        } else {
            // Fragments and activities take different paths so that any dialog lands on the
            // matching fragment manager.
            if (obj is Fragment) {
                checkFragmentPermission(obj) {
                    callback.accept(it)
                }
            } else if (obj is FragmentActivity) {
                checkPermissionWithRationale(obj) {
                    callback.accept(it)
                }
            } else {
                callback.accept(false)
                return
            }
        }
        // Reported once per call that passed the type check, whether or not the result has
        // arrived, since SAF and Rx results can come later.
        EventReporter.reportEvent(
            StringDecoder.decode(byteArrayOf(), 92),
            TextDecoder.decode(byteArrayOf(), 63),
        )
    }

    private fun subscribeToPermission(
        fragmentManager: FragmentManager,
        rxPermissions: RxPermissions,
        callback: (Boolean) -> Unit,
    ) {
        // Shared by the activity and fragment paths. Only the fragmentManager differs, and it
        // decides where the rationale dialog is attached.
        rxPermissions
            .requestEach(StringDecoder.decode(byteArrayOf(), 211))
            .subscribe(
                { permission ->
                    showRationaleOnResult(
                        callback,
                        fragmentManager,
                        permission,
                    )
                },
                { throwable -> onRequestError(callback, throwable) },
            )
    }

    private fun showRationaleOnResult(
        callback: (Boolean) -> Unit,
        fragmentManager: FragmentManager,
        permission: PermissionResult,
    ) {
        // For example, a grant gives true. A denial with the rationale flag gives false with no
        // dialog. A denial without the flag opens the dialog with the c4a and kkg string
        // resources.
        if (permission.granted) {
            EventReporter.reportEvent(
                TextDecoder.decode(byteArrayOf(), 236),
                TextDecoder.decode(byteArrayOf(), 122),
            )
            callback(true)
        } else if (permission.shouldShowRequestPermissionRationale) {
            EventReporter.reportEvent(
                TextDecoder.decode(byteArrayOf(), 235),
                TextDecoder.decode(byteArrayOf(), 163),
            )
            callback(false)
        } else {
            EventReporter.reportEvent(
                TextDecoder.decode(byteArrayOf(), 219),
                TextDecoder.decode(byteArrayOf(), 60),
            )
            // The dialog reports the final result through the callback
            ConfirmDialogFragment.newInstance(
                ResourceHelper.getString6(R.string.c4a),
                ResourceHelper.getString6(R.string.kkg),
                callback = callback,
            ).show(
                fragmentManager,
                StringDecoder.decode(byteArrayOf(), 173),
                fragmentManager.javaClass.name,
            )
        }
    }

    private fun onPermissionResult(
        callback: (Boolean) -> Unit,
        fragmentActivity: FragmentActivity,
        permission: PermissionResult,
    ) {
        // Same three-way mapping as showRationaleOnResult, but the dialog texts come from
        // StringDecoder rather than string resources.
        if (permission.granted) {
            EventReporter.reportEvent(
                TextDecoder.decode(byteArrayOf(), 182),
                StringDecoder.decode(byteArrayOf(), 90),
            )
            callback(true)
        } else if (permission.shouldShowRequestPermissionRationale) {
            EventReporter.reportEvent(
                StringDecoder.decode(byteArrayOf(), 36),
                StringDecoder.decode(byteArrayOf(), 83),
            )
            callback(false)
        } else {
            EventReporter.reportEvent(
                StringDecoder.decode(byteArrayOf(), 155),
                StringDecoder.decode(byteArrayOf(), 163),
            )
            // The dialog reports the final result through the callback
            ConfirmDialogFragment.newInstance(
                StringDecoder.decode(byteArrayOf(), 141),
                StringDecoder.decode(byteArrayOf(), 129),
                callback = callback,
            ).also {
                // Always attached to the activity's supportFragmentManager, with the activity's
                // toString as the third argument.
                it.show(
                    fragmentActivity.supportFragmentManager,
                    TextDecoder.decode(byteArrayOf(), 15),
                    fragmentActivity.toString(),
                )
            }
        }
    }

}
