package com.ralsaria.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import app.base.framework.AppContextHolder
import app.base.framework.AppDelegate
import app.di.AppComponent
import app.di.AppModule
import app.core.runtime.AppRuntime
import com.tencent.mmkv.MMKV
import com.alibaba.android.arouter.launcher.ARouter
import org.robolectric.shadows.ShadowActivity
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * What the start makes past the hidden-name wall (WALL.md), made through the app's own calls in the
 * start's order: AppDelegate.onAttached up to initDelegate (the DI provider, onPreInit, onPostInit),
 * the part of initDelegate after its process-name lookup (ARouter.init, the app's route groups), and
 * of onAppCreate's main-process start (onSignatureCheck) the runtime's SDK start, which sets the app's
 * facts and then meets the wall again (WorkScheduler asks ProcessHelper for the process name), and MMKV.
 */
object AppStart {
    fun behindTheWall(app: Application): MainAppDelegate {
        val delegate = MainAppDelegate(app)
        val tracker = AppDelegate.ActivityTracker()
        app.registerActivityLifecycleCallbacks(tracker)
        AppContextHolder.initProvider(
            AppComponent.builder().setAppModule(AppModule(delegate, AppDelegate.ForegroundCheckAdapter(tracker))).build()
        )
        delegate.onPreInit()
        delegate.onPostInit()
        ARouter.init(app)
        delegate.registerRouter()
        runCatching { AppRuntime.startSdk(app, delegate.provideAppInfo(), delegate.message) }
        MMKV.initialize(app)
        return delegate
    }
}

/**
 * Robolectric reports an Activity's window as gone (View.GONE), so animations that play only while
 * their view shows (Lottie's) never start; here the window shows, as on a device.
 */
fun Activity.showWindow() {
    val decor = window.decorView
    ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(decor, "mAttachInfo"), "mWindowVisibility", View.VISIBLE)
    decor.dispatchWindowVisibilityChanged(View.VISIBLE)
    ReflectionHelpers.callInstanceMethod<Boolean>(decor, "dispatchVisibilityAggregated", ClassParameter.from(Boolean::class.javaPrimitiveType, true))
}

/** Refuses [request] with the platform's answer, which also ends the activity's pending request. */
fun Activity.refuse(request: ShadowActivity.PermissionsRequest) {
    val answer = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(PackageManager.PERMISSION_DENIED))
    ReflectionHelpers.callInstanceMethod<Unit>(this, "dispatchRequestPermissionsResult",
        ClassParameter.from(Int::class.javaPrimitiveType, request.requestCode), ClassParameter.from(Intent::class.java, answer))
}
