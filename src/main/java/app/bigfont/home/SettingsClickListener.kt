/*
 * Click listener that asks its PermissionFragment to show the zoom mode, ignoring the clicked
 * view.
 */
package app.bigfont.home

import android.view.View

/**
 * 点击事件
 */
class SettingsClickListener(val fragment: PermissionFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.showZoomMode()
    }

}
