package app.launcher.proxy

import app.launcher.AdContainerHolder
import app.router.Router
import com.alibaba.android.arouter.core.LogisticsCenter

/**
 * Registers the app's route groups with ARouter (after ARouter.init). ARouter's addRouteGroup takes
 * only paths that start with '/', which the app's hidden paths don't, so each group is loaded the
 * way ARouter loads a group it finds, under the group the app's Router files them in.
 */
class RequestBuilder private constructor() {

    fun register(holder: AdContainerHolder) {
        for (group in holder.routeGroups()) {
            LogisticsCenter.addRouteGroupDynamic(Router.GROUP, group)
        }
    }

    companion object {
        private val holder = lazy { RequestBuilder() }

        @JvmStatic
        fun getInstance(): RequestBuilder = holder.value
    }
}
