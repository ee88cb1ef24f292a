/*
 * Reads the status bar height and sets window bar colours and system-UI layout flags. The
 * transparent, transparent-layout and immersive methods each assign the decor view's whole
 * systemUiVisibility, so the latest call replaces flags set earlier. Each then enables short-edge
 * cutout layout on Android P and above.
 */
package app.coroutine

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.encoding.TextDecoder
import com.q.bdo.StringDecoder
import kotlin.math.roundToInt

object StatusBarUtils {

    fun getStatusBarHeight(context: Context): Int {
        var statusBarHeight = 0
        try {
            // The resource is looked up in system resources by decoded name, type and package; an
            // id of 0 means not found, and the height stays 0.
            val resourceId =
                Resources.getSystem().getIdentifier(
                    StringDecoder.decode(byteArrayOf(), 185),
                    TextDecoder.decode(byteArrayOf(), 47),
                    TextDecoder.decode(byteArrayOf(), 31)
                )
            if (resourceId > 0) {
                val statusBarHeightNow = context.resources.getDimensionPixelSize(resourceId)
                var statusBarHeightInit = Resources.getSystem().getDimensionPixelSize(resourceId)
                // scale the app's value to the system density when the system value is smaller
                if (statusBarHeightInit < statusBarHeightNow) {
                    val oldDensity = context.resources.displayMetrics.density
                    val newDensity = Resources.getSystem().displayMetrics.density
                    statusBarHeightInit = (statusBarHeightNow * newDensity / oldDensity).roundToInt()
                }
                statusBarHeight = statusBarHeightInit
            }
        } catch (e: Resources.NotFoundException) {
            // ignore
        }
        return statusBarHeight
    }

    fun setStatusBarColor(window: Window, statusColor: Int) {
        window.statusBarColor = statusColor
    }

    fun setNavigationBarColor(window: Window, navigationColor: Int) {
        window.navigationBarColor = navigationColor
    }

    /**
     * Applies one colour to both the status bar and the navigation bar.
     */
    fun setBarColors(window: Window, barColor: Int) {
        setStatusBarColor(window, barColor)
        setNavigationBarColor(window, barColor)
    }

    fun setStatusBarTransparent(window: Window) {
        applyTransparentStatus(window)
        enableDisplayCutout(window)
    }

    private fun applyTransparentStatus(window: Window) {
        window.statusBarColor = Color.TRANSPARENT
        // The content is laid out under the now-transparent status bar.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    private fun enableDisplayCutout(window: Window) {
        // Below P, cutout handling is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // ignoring cutout, setting fits screen
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // Reassigning the attributes is what makes the window apply the changed cutout mode.
            window.attributes = attributes
        }
    }

    /**
     * Changes only layout flags; bar colours keep their current values.
     */
    fun setTransparentLayout(window: Window) {
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or  // stable layout
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or  // draw behind status bar
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)  // draw behind navigation bar

        enableDisplayCutout(window)
    }

    /**
     * Hides both bars; with IMMERSIVE_STICKY, a swipe shows them only for a short time before they
     * hide again.
     */
    fun setImmersiveLayout(window: Window) {
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or  // stable layout
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or  // hide navigation bar
                    View.SYSTEM_UI_FLAG_FULLSCREEN or  // hide status bar
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

        enableDisplayCutout(window)
    }
}
