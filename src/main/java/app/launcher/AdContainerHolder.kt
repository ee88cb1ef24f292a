package app.launcher

import com.alibaba.android.arouter.facade.template.IRouteGroup

/** The app's router set-up: whether it is a debug build, and its route groups. */
abstract class AdContainerHolder {
    abstract fun isDebugEnabled(): Boolean

    /** ARouter route groups for the paths the app builds postcards for. */
    abstract fun routeGroups(): List<IRouteGroup>
}
