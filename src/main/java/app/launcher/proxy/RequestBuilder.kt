package app.launcher.proxy

import app.launcher.AdContainerHolder
import com.alibaba.android.arouter.launcher.ARouter

/** Registers the app's route groups with ARouter (after ARouter.init). */
class RequestBuilder private constructor() {

    fun register(holder: AdContainerHolder) {
        for (group in holder.routeGroups()) {
            ARouter.getInstance().addRouteGroup(group)
        }
    }

    companion object {
        private val holder = lazy { RequestBuilder() }

        @JvmStatic
        fun getInstance(): RequestBuilder = holder.value
    }
}
