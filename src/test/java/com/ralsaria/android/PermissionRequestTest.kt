/*
 * Launches NavigationActivity in the state where the permission step runs, answers its request
 * through Robolectric, and then asks PermissionRequester.checkAndOpenSettings whether the
 * permissions are held. answer needs an activity from launchUntilAsked, because it reads that
 * activity's last permission request.
 */
package com.ralsaria.android

import android.Manifest
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.os.Looper
import app.launcher.splash.PermissionRequester
import app.core.runtime.AppRuntime
import app.storage.settings.SettingsStore
import com.welrovan.splash.NavigationActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Job 4: the launch's permission step (a start after the agreement was accepted) asks for the
 * manifest's runtime permissions; the app's check then tells whether they are all held.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionRequestTest {

    private fun launchUntilAsked(): NavigationActivity {
        val app = RuntimeEnvironment.getApplication()
        AppStart.behindTheWall(app)
        // Stores the current time in the settings value that marks this start as one after the
        // agreement.
        SettingsStore.instance.setLongPrefC(System.currentTimeMillis())
        AppRuntime.getConfig().observeLoginState().value = true // the runtime lives on from other tests
        // the device's facts: the camera permission is a runtime (dangerous) one
        shadowOf(app.packageManager).addPermissionInfo(PermissionInfo().apply {
            name = Manifest.permission.CAMERA
            protectionLevel = PermissionInfo.PROTECTION_DANGEROUS
        })
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        // Advancing one second lets delayed launch steps run until the request has been made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    private fun answer(activity: NavigationActivity, grant: Boolean): Boolean {
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.CAMERA in request.requestedPermissions)
        // Only a granted answer changes the package's state; a denial leaves the permissions
        // missing for the check below.
        if (grant) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        shadowOf(Looper.getMainLooper()).idle()
        // Starts false, so it stays false unless the callback reports otherwise before the check
        // returns.
        var held = false
        PermissionRequester.checkAndOpenSettings(activity) { held = it }
        return held
    }

    @Test
    fun deniedRequestLeavesThePermissionsMissing() {
        assertFalse(answer(launchUntilAsked(), grant = false))
    }

    @Test
    fun grantedRequestHoldsThePermissions() {
        assertTrue(answer(launchUntilAsked(), grant = true))
    }
}
