package com.ralsaria.android

import app.launcher.splash.LaunchFragment
import app.router.Router
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.fenmelin.ui.TabsActivity

/**
 * The app's ARouter routes for the hidden paths that the app's Router wrapper builds: each is
 * registered under the same hidden call as its caller makes. NavigationActivity's launch screen;
 * the home route, the main tabs (what the result page's back goes to).
 */
class AppRoutes : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        route(atlas, com.util.text.StringDecoder.decode(byteArrayOf(), 86), RouteType.FRAGMENT, LaunchFragment::class.java)
        route(atlas, app.util.TextDecoder.decode(byteArrayOf(), 211), RouteType.ACTIVITY, TabsActivity::class.java)
    }

    private fun route(atlas: MutableMap<String, RouteMeta>, path: String, type: RouteType, target: Class<*>) {
        atlas[path] = RouteMeta.build(type, target, path, Router.GROUP, null, -1, Int.MIN_VALUE)
    }
}
