package base.framework.ui.helper.request

import androidx.fragment.app.FragmentActivity
import app.permission.request.PermissionRequester
import base.framework.common.support.result.state.model.RequestState

/** Asks for one runtime permission and tells the caller how it was answered. */
object RequestHelper {

    fun request(activity: FragmentActivity, permission: String, callback: (RequestState?) -> Unit) {
        PermissionRequester(activity).request(permission).subscribe { result ->
            callback(
                when {
                    result.isGranted -> RequestState.ACCEPTED
                    result.isDenied -> RequestState.BLOCKED
                    else -> RequestState.REJECTED
                }
            )
        }
    }
}
