/*
 * Holds the startup sequence for an Application subclass, which forwards its attach, create,
 * terminate and memory callbacks here. onAttached registers an ActivityTracker, wraps it in a
 * ForegroundCheckAdapter, builds the AppComponent with the delegate and that adapter, hands it to
 * AppContextHolder, and then runs onPreInit, onPostInit and initDelegate before SLService loading.
 * onAppCreate later installs the RxJava error handler and starts SLService. Subclasses supply
 * getAppName and initDelegate and may override the other hooks.
 */
package app.base.framework

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.runtime.ProcessHelper
import app.di.AppComponent
import app.di.AppModule
import app.service.loader.SLService
import io.reactivex.rxjava3.plugins.RxJavaPlugins

abstract class AppDelegate(baseApplication: Application) {


    var applicationOrNull: Application? = null

    // Prefers an explicitly set application, otherwise the one given at construction.
    val application: Application
        get() = (applicationOrNull ?: baseApplication)!!

    var baseApplication: Application? = baseApplication

    /**
     * Assigned in onAttached, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lifecycleCallbacks: AppConfig

    open fun onSignatureCheck(processName: String, isMain: Boolean) {
    }

    abstract fun getAppName(): String

    abstract fun initDelegate()

    open fun onAttached(context: Context?) {
        val activityTracker = ActivityTracker()
        // Registered before the component is built, so the adapter handed to AppModule reads live
        // counts from this same tracker.
        application.registerActivityLifecycleCallbacks(activityTracker)
        lifecycleCallbacks = ForegroundCheckAdapter(activityTracker)

        val appComponent = AppComponent.builder()
            .setAppModule(
                AppModule(
                    this,
                    lifecycleCallbacks
                )
            )
            .build()
        AppContextHolder.initProvider(appComponent)
        onPreInit()
        onPostInit()
        initDelegate()
        // SLService loading is skipped when attachBaseContext received a null context.
        if (context != null) {
            SLService.get().load(application, context, getAppName())
        }
    }

    open fun onPreInit() {

    }

    open fun onPostInit() {

    }

    open fun onAppTerminate() {
        SLService.get().onTerminate(application)
    }

    open fun onAppLowMemory() {
        SLService.get().onLowMemory(application)
    }

    open fun onAppTrimMemory(level: Int) {
        SLService.get().onTrimMemory(application, level)
    }

    open fun onAppCreate() {
        val processName = ProcessHelper.getCurrentProcessName()
        val isMain = ProcessHelper.isMain(application, processName)

        // Sets the global RxJava error handler for the whole process, replacing any earlier one.
        RxJavaPlugins.setErrorHandler(DelayMessage())

        SLService.get().startup(application)

        onSignatureCheck(processName, !isMain)
    }

    class ActivityTracker: Application.ActivityLifecycleCallbacks {

        /**
         * Set to the current time each time the last created activity is destroyed, and stays 0
         * until that happens.
         */
        var stoppedAtMillis = 0L
        var createdCount = 0
        /**
         * Counts resumed minus paused activities, so two resumes and one pause give 1 and
         * isForeground stays true.
         */
        var startedCount = 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            createdCount++
        }

        override fun onActivityDestroyed(activity: Activity) {
            createdCount--
            if(createdCount == 0) {
                stoppedAtMillis = System.currentTimeMillis()
            }
        }

        override fun onActivityPaused(activity: Activity) {
            startedCount--
        }

        override fun onActivityResumed(activity: Activity) {
            startedCount++
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }
    }

    class ForegroundCheckAdapter(val tracker: ActivityTracker): AppConfig {
        override fun isForeground(): Boolean {
            return tracker.startedCount > 0
        }

        override fun isCreated(): Boolean {
            return tracker.createdCount > 0
        }
    }
}
