package app.module.theme

import android.content.Context
import android.graphics.Color
import app.binding.util.SpanHelper
import app.cleaner.prompt.StoragePrompt
import app.launcher.splash.NavigationHelper
import app.model2.CardType
import app.model2.DownloadItem
import com.q.bdo.rZNz
import com.ralsaria.android.R

class ThemeModuleB : StoragePrompt() {

    override fun showDefault(context: Context): Boolean {
        NavigationHelper.openPageDirect(context, rZNz.oO0O00(byteArrayOf(), 131))
        return true
    }

    override fun createConfig(): DownloadItem = DownloadItem(
        id = 36,
        name = "",
        url = rZNz.oO0O00(byteArrayOf(), 252),
        path = rZNz.oO0O00(byteArrayOf(), 140),
        mimeType = "",
        hash = rZNz.oO0O00(byteArrayOf(), 184),
        title = "",
        message = "",
        note = "",
        state = CardType.STANDARD,
        error = SpanHelper.applyColorAndSize(rZNz.oO0O00(byteArrayOf(), 113), "", 30, Color.parseColor(rZNz.oO0O00(byteArrayOf(), 255)), true)
    )

    override fun getIconRes(): Int = R.drawable.p5s
}
