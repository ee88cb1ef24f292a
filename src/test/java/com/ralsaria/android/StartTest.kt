package com.ralsaria.android

import android.Manifest
import android.content.pm.PermissionInfo
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.agreement.dialog.AgreementDialog
import app.base.framework.AppContextHolder
import app.core.runtime.AppRuntime
import app.main.ui.agreement.dialog.ExitDialog
import app.main.ui.binding.ExitDialogBinding
import app.storage.settings.SettingsStore
import app.tab.cache.SessionState
import app.tab.cache.TabCache
import app.databinding.MineTabFragment
import app.databinding.model.TabListResponse
import com.google.gson.Gson
import ui.tab.view.TabView
import app.ui.binding5.DialogAgreementBinding
import com.fenmelin.ui.TabsActivity
import com.welrovan.splash.NavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Jobs 1-3 and 6: on a first start the launcher's launch screen brings up the privacy agreement;
 * accepting stores the consent and the launch goes on to the main tabs, made from the NamedItem
 * services; declining brings up the exit dialog, and declining that closes the app.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private lateinit var activity: NavigationActivity

    @Before
    fun launch() {
        AppStart.behindTheWall(RuntimeEnvironment.getApplication())
        // the agreement colours its links with ThemeColors on the app context, which parses a hidden
        // colour string (the wall) unless the context's theme gives the colour: the app context that
        // the app holds takes the manifest's theme
        AppContextHolder.application.setTheme(R.style.AppTheme)
        // a first start: no consent kept by another test (the stores and the runtime live on in this JVM)
        SettingsStore.instance.setLongPrefC(0L)
        AppRuntime.getConfig().observeLoginState().value = false
        activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        idle(1)
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private val launchScreen: Fragment get() = activity.supportFragmentManager.fragments.first()

    private fun <T : DialogFragment> dialog(type: Class<T>): T? =
        type.cast(launchScreen.childFragmentManager.findFragmentByTag(type.simpleName))

    private fun <T : ViewDataBinding> binding(dialog: DialogFragment?): T = DataBindingUtil.getBinding(dialog!!.requireView())!!

    @Test
    fun acceptingStoresTheConsentAndOpensTheTabs() {
        val agreement = binding<DialogAgreementBinding>(dialog(AgreementDialog::class.java))
        agreement.checkBox.isChecked = true
        agreement.agreeButton.performClick()
        idle(1)
        assertNull(dialog(AgreementDialog::class.java))
        assertTrue(SettingsStore.instance.getLongPrefC() > 0)
        assertTrue(AppRuntime.isPolicyAccepted())

        idle(30)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TabsActivity::class.java.name, next.component?.className)
        assertTrue(activity.isFinishing)

        // the tabs host makes its tabs from the NamedItem services of the host's service table (ServiceLoader),
        // named on the application that the start's app modules keep (the start step that runs them, past the wall)
        val application = RuntimeEnvironment.getApplication()
        app.startup.init.service.AppInitializer().onAppCreate(application, application, true)
        val tabs = Robolectric.buildActivity(TabsActivity::class.java, next).setup().get()
        assertEquals(setOf(60003, 30003, 10088, 10086, 40003), TabCache.tabsById.keys)

        // the tab list as its remote update hands it to the host (the built-in list is a hidden string):
        // a tab view for each listed tab whose page the routes make, and the first one's page shows
        SessionState.current = Gson().fromJson("""{"data":[{"t":40003},{"t":60003}]}""", TabListResponse::class.java)
        AppRuntime.getConfig().observeLoginState().value = true
        idle(1)
        assertEquals(1, tabs.tabLayout.tabCount) // the reminder tab's page route is a hidden path (the wall)
        assertTrue(tabs.tabLayout.getTabAt(0)!!.customView is TabView)
        assertTrue(tabs.supportFragmentManager.fragments.any { it is MineTabFragment && it.isResumed })
    }

    @Test
    fun refusedLaunchPermissionsStillLeadToTheTabs() {
        // a permission of the manifest as the platform describes it (dangerous), so that the launch asks for it
        shadowOf(activity.packageManager).addPermissionInfo(PermissionInfo().apply {
            name = Manifest.permission.CAMERA
            protectionLevel = PermissionInfo.PROTECTION_DANGEROUS
        })
        val agreement = binding<DialogAgreementBinding>(dialog(AgreementDialog::class.java))
        agreement.checkBox.isChecked = true
        agreement.agreeButton.performClick()
        val refused = mutableListOf<Any>()
        repeat(40) {
            idle(1)
            val request = shadowOf(activity).lastRequestedPermission
            if (request != null && refused.none { it === request }) {
                refused += request
                activity.refuse(request)
            }
        }
        assertTrue(refused.size >= 2) // the permission step and the splash step both asked
        assertEquals(TabsActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun decliningTwiceClosesTheApp() {
        binding<DialogAgreementBinding>(dialog(AgreementDialog::class.java)).disagreeButton.performClick()
        idle(1)
        assertEquals(0L, SettingsStore.instance.getLongPrefC())
        val exit = dialog(ExitDialog::class.java)
        assertNotNull(exit)
        assertFalse(activity.isFinishing)
        binding<ExitDialogBinding>(exit).cancelButton.performClick()
        idle(1)
        assertTrue(activity.isFinishing)
    }
}
