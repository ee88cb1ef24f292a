/*
 * Returns a granted result at once when the permission is already held; otherwise adds a view-less
 * fragment whose creation starts the system request. The fragment's result callback removes it and
 * calls onAnswer, which emits one PermissionResult on a PublishSubject and completes it.
 */
package app.permission.request

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.permissions.model.PermissionResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** Asks for a runtime permission from [activity] and hands the answer on once. */
class PermissionRequester(private val activity: FragmentActivity) {

    fun request(permission: String): Observable<PermissionResult> {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return Observable.just(PermissionResult(permission, isGranted = true, isDenied = false))
        }
        val answer = PublishSubject.create<PermissionResult>()
        val asking = RequestFragment()
        // permission and onAnswer must be set before the commit below, since onCreate launches the
        // request with them.
        asking.permission = permission
        // isDenied is true only when the permission was refused and the activity reports no
        // rationale to show.
        asking.onAnswer = { granted ->
            val denied = !granted && !activity.shouldShowRequestPermissionRationale(permission)
            answer.onNext(PermissionResult(permission, granted, denied))
            answer.onComplete()
        }
        activity.supportFragmentManager.beginTransaction().add(asking, RequestFragment::class.java.name).commitNow()
        return answer
    }

    /** A fragment without a view that makes the request and removes itself on the answer. */
    class RequestFragment : Fragment() {
        var permission = ""
        var onAnswer: (Boolean) -> Unit = {}
        /**
         * Registered as a field, before the fragment is created, as the Activity Result API
         * requires; removal allows state loss because the answer can arrive after state is saved.
         */
        private val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            onAnswer(granted)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            launcher.launch(permission)
        }
    }
}
