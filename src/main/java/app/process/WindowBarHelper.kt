/*
 * Sets the window's status and navigation bars: their colours, transparent or hidden bars with
 * content drawn behind, and drawing into the display cutout. It also measures the status bar and
 * pads a view by that height. Each public setter returns the object so calls can be chained. The
 * three bar modes write systemUiVisibility flags on the decor view, and each then lets the window
 * lay out into short-edge cutouts on API 28 and up.
 */
package app.process

import android.app.KeyguardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.q.bdo.StringDecoder2
import app.shared.text.codec.decoder.StringDecoder
import kotlin.math.roundToInt

object WindowBarHelper {

    fun setStatusBarColor(window: Window, color: Int): WindowBarHelper {
        window.statusBarColor = color
        return this
    }

    fun setNavigationBarColor(window: Window, color: Int): WindowBarHelper {
        window.navigationBarColor = color
        return this
    }

    fun setBarColors(window: Window, color: Int): WindowBarHelper {
        setStatusBarColor(window, color)
        setNavigationBarColor(window, color)
        return this
    }

    fun setTransparentBars(window: Window): WindowBarHelper {
        setTransparentStatusBar(window)
        enableCutoutMode(window)
        return this
    }

    fun setFullscreenImmersive(window: Window): WindowBarHelper {
        // Sticky immersive mode: status and navigation bars are hidden.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        enableCutoutMode(window)
        return this
    }

    fun makeFullscreenWithCutout(window: Window): WindowBarHelper {
        // Content is laid out behind the status bar, which stays visible; no colour is changed
        // here.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        enableCutoutMode(window)
        return this
    }

    fun isDeviceLocked(context: Context): Boolean {
        // The service is fetched by a decoded name; the safe cast and null check make any other
        // result count as unlocked.
        val keyguardManager = context.getSystemService(StringDecoder.decode(byteArrayOf(), 145)) as? KeyguardManager
        return keyguardManager?.isKeyguardLocked == true
    }

    private fun setTransparentStatusBar(window: Window) {
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    fun getStatusBarHeight(context: Context): Int {
        try {
            val resources = context.resources
            // The identifier is looked up in the system resources by a decoded name, type and
            // package; 0 means none was found.
            val id = Resources.getSystem().getIdentifier(
                StringDecoder.decode(byteArrayOf(), 131),
                StringDecoder2.decode(byteArrayOf(), 228),
                StringDecoder.decode(byteArrayOf(), 183)
            )

            if (id > 0) {
                // The same resource is read through the app's and the system's resources. When the
                // system value is smaller, the app value is rescaled by the density ratio: 72 px
                // at app density 3.0 with system density 2.75 gives 72 × 2.75 / 3.0 = 66.
                val originalHeight = resources.getDimensionPixelSize(id)
                val realHeight = Resources.getSystem().getDimensionPixelSize(id)

                // Handle density differences between app and system contexts.
                val normalizedHeight = if (realHeight < originalHeight) {
                    (originalHeight * Resources.getSystem().displayMetrics.density / resources.displayMetrics.density).roundToInt()
                } else {
                    realHeight
                }
                return normalizedHeight
            }
            return 0

        } catch (e: Resources.NotFoundException) {
            return 0
        }
    }

    fun addStatusBarPadding(context: Context, view: View): WindowBarHelper {
        val statusBarHeight = getStatusBarHeight(context)
        val layoutParams = view.layoutParams

        // Postpone sizing until the view is measured when using wrap_content/match_parent.
        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT || layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            // view.height is read when the posted block runs, not now.
            view.post {
                applyHeightPadding(layoutParams, view, statusBarHeight)
            }
        } else {
            // When the height is fixed, update layout and padding immediately.
            layoutParams.height = view.height + statusBarHeight
            // Height and top padding grow by the same amount, so the content keeps its place below
            // the bar; each call adds the height again.
            view.setPadding(
                view.paddingLeft,
                view.paddingTop + statusBarHeight,
                view.paddingRight,
                view.paddingBottom
            )
            view.layoutParams = layoutParams
        }
        return this
    }

    private fun applyHeightPadding(
        lp: ViewGroup.LayoutParams,
        view: View,
        statusBarHeight: Int
    ) {
        lp.height = view.height + statusBarHeight
        view.setPadding(
            view.paddingLeft,
            view.paddingTop + statusBarHeight,
            view.paddingRight,
            view.paddingBottom
        )
        view.layoutParams = lp
    }

    private fun enableCutoutMode(window: Window) {
        // layoutInDisplayCutoutMode exists only from API 28; older versions keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val params = window.attributes
            params.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // The changed attributes take effect only once they are assigned back to the window.
            window.attributes = params
        }
    }
}
