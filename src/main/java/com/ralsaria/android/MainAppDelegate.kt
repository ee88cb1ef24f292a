package com.ralsaria.android

import android.app.Application
import android.content.pm.ApplicationInfo
import app.launcher.AdContainerHolder
import app.lifecycle.RouterApplication
import app.provider.AppInfo
import app.coroutine.AppHolder
import app.runtime.AppHelper
import app.network.retrofit.RetrofitClients
import com.alibaba.android.arouter.facade.template.IRouteGroup

/**
 * The app's delegate: its name towards the start-up modules (the package name, which
 * ExemptionRules checks), its runtime facts (MainAppInfo) and its router set-up (AppRoutes).
 */
class MainAppDelegate(app: Application) : RouterApplication(app) {

    override var stateFetcher: Runnable? = null

    private val appInfo by lazy { MainAppInfo(application) }

    override fun getAppName(): String = application.packageName

    /**
     * The process helpers read the app from AppHelper (ProcessHelper, in initDelegate) and AppHolder
     * (ProcessUtils, in SLService.load): both run before the start-up tasks that set them again.
     * RetrofitClients (ApiHolder's and NetworkModule's clients) gets the context for its cache here.
     */
    override fun onPostInit() {
        super.onPostInit()
        AppHelper.init(application)
        AppHolder.init(application)
        RetrofitClients.init(application)
    }

    override fun provideAppInfo(): AppInfo = appInfo

    override fun provideContainerHolder(): AdContainerHolder = object : AdContainerHolder() {
        override fun isDebugEnabled(): Boolean =
            application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

        override fun routeGroups(): List<IRouteGroup> = listOf(AppRoutes())
    }
}
