package base.framework.ui.window

import android.graphics.Color
import android.view.Window
import app.process.WindowBarHelper

/** Lets the page below show through the navigation bar of a page that shows nothing itself. */
object SystemBarHelper {

    fun setNavigationBarColor(window: Window) {
        WindowBarHelper.setNavigationBarColor(window, Color.TRANSPARENT)
    }
}
