package com.ralsaria.android

import android.content.Intent
import android.net.Uri
import com.ralsaria.databinding.DeepLinkActivity
import android.os.Looper
import androidx.fragment.app.Fragment
import app.launcher.splash.LaunchFragment
import app.security.strings.codec.impl.StringCodec
import app.security.strings.codec.impl.StringDecoder
import app.util.TextDecoder
import app.binding.app.AppHolder
import base.route.biz.resolve.core.RouteMode
import com.fenmelin.ui.TabsActivity
import com.prisator.startup.SplashActivity
import com.ralsaria.app.FragmentHostActivity
import com.ralsaria.app.FragmentHostActivity2
import com.ui.RouteActivity
import base.text.codec.core.decoder.StringCodec as RouteKey
import com.util.text.StringDecoder as RouteDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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
 * Job 7: the route hosts. FragmentHostActivity shows the fragment handed to start() while it is
 * pending (8 s); FragmentHostActivity2 shows the fragment of the route path in its extras, and closes
 * when there is none; the guide overlay (prisator SplashActivity) closes on a tap. The overlay's
 * animation, shown once the screen is laid out, is an asset named by a hidden string (the wall), so
 * the guide is not laid out here.
 * The transit page (RouteActivity) opens its route where a page answers it, else its fallback; a deep
 * link (DeepLinkActivity) whose path no page answers opens nothing. In its request mode a refused
 * permission closes it without opening the route.
 */
@RunWith(RobolectricTestRunner::class)
class RouteHostsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppStart.behindTheWall(app)
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun pendingFragmentIsShownUntilItExpires() {
        val fragment = Fragment()
        FragmentHostActivity.start(app, fragment)
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertSame(fragment, host.supportFragmentManager.fragments.single())

        FragmentHostActivity.start(app, Fragment())
        idle(9)
        val late = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(late.isFinishing)
    }

    @Test
    fun routePathInTheExtrasIsShown() {
        val intent = Intent(app, FragmentHostActivity2::class.java)
            .putExtra(StringCodec.decode(byteArrayOf(), 44), RouteDecoder.decode(byteArrayOf(), 86))
        val host = Robolectric.buildActivity(FragmentHostActivity2::class.java, intent).setup().get()
        assertEquals(LaunchFragment::class.java, host.supportFragmentManager.fragments.single().javaClass)

        val empty = Robolectric.buildActivity(FragmentHostActivity2::class.java).setup().get()
        assertTrue(empty.isFinishing)
    }

    @Test
    fun clientPageHostClosesWithoutItsRouteParams() {
        val host = Robolectric.buildActivity(com.client.page.FragmentHostActivity::class.java).setup().get()
        assertTrue(host.isFinishing)
    }

    @Test
    fun guideOverlayClosesOnATap() {
        val intent = Intent(app, SplashActivity::class.java).putExtra(StringDecoder.decode(byteArrayOf(), 166), "")
        val guide = Robolectric.buildActivity(SplashActivity::class.java, intent).create().get()
        assertFalse(guide.isFinishing)
        guide.findViewById<android.view.View>(R.id.cmz).performClick()
        assertTrue(guide.isFinishing)
    }

    @Test
    fun transitPageOpensTheRouteOrItsFallback() {
        fun transit(route: String, fallback: String) = Robolectric.buildActivity(RouteActivity::class.java,
            Intent(app, RouteActivity::class.java).putExtra(RouteKey.decode(byteArrayOf(), 1), route)
                .putExtra(RouteKey.decode(byteArrayOf(), 234), fallback)).setup().get()
        val tabs = TextDecoder.decode(byteArrayOf(), 211)

        val direct = transit(tabs, "")
        idle(1)
        assertTrue(direct.isFinishing)
        assertEquals(TabsActivity::class.java.name, shadowOf(direct).nextStartedActivity.component?.className)

        val fallback = transit("no-such-route", tabs)
        idle(1)
        assertEquals(TabsActivity::class.java.name, shadowOf(fallback).nextStartedActivity.component?.className)

        val nowhere = transit("no-such-route", "")
        idle(1)
        assertFalse(nowhere.isFinishing)
    }

    @Test
    fun aRefusedPermissionClosesTheTransitPageWithoutItsRoute() {
        AppHolder.application = app // the refusal's tip is read through it, as the app's start sets it
        val transit = Robolectric.buildActivity(RouteActivity::class.java, Intent(app, RouteActivity::class.java)
            .putExtra(RouteKey.decode(byteArrayOf(), 226), RouteMode.REQUEST.value)
            .putExtra(RouteKey.decode(byteArrayOf(), 1), TextDecoder.decode(byteArrayOf(), 211))).setup().get()
        idle(1)
        val request = shadowOf(transit).lastRequestedPermission
        shadowOf(transit).nextStartedActivity // the platform's permission screen
        transit.refuse(request)
        idle(1)
        assertTrue(transit.isFinishing)
        assertNull(shadowOf(transit).nextStartedActivity)
    }

    @Test
    fun aDeepLinkWhosePathNamesNoPageOpensNothing() {
        // one path segment: ARouter refuses it as a route (the app's own routes are hidden strings)
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("ralsaria://open/211"))).setup().get()
        idle(1)
        assertNull(shadowOf(link).nextStartedActivity)
    }
}
