package app.module.theme

import android.content.Context
import android.graphics.Color
import app.binding.util.SpanHelper
import app.cleaner.prompt.StoragePrompt
import app.launcher.splash.NavigationHelper
import app.model2.CardType
import app.model2.DownloadItem
import com.ralsaria.android.R

class ThemeModuleD : StoragePrompt() {

    override fun showDefault(context: Context): Boolean {
        NavigationHelper.openPageDirect(context, o0OOOooo.oO0oo0o.oOOoo0.oO0O00.oO0O00.oO0O00.oO0O00(byteArrayOf(), 75))
        return true
    }

    override fun createConfig(): DownloadItem = DownloadItem(
        id = 37,
        name = "",
        url = o0OOOooo.oO0oo0o.oOOoo0.oO0O00.oO0O00.oO0O00.oO0O00(byteArrayOf(), 26),
        path = o0OOOooo.oO0oo0o.oOOoo0.oO0O00.oO0O00.oO0O00.oO0O00(byteArrayOf(), 86),
        mimeType = "",
        hash = o0OOOooo.oO0oo0o.oOOoo0.oO0O00.oO0O00.oO0O00.oO0O00(byteArrayOf(), 198),
        title = "",
        message = "",
        note = "",
        state = CardType.STANDARD,
        error = SpanHelper.applyColorAndSize(o0OOOooo.oO0oo0o.oOOoo0.oO0O00.oO0O00.oO0O00.oO0O00(byteArrayOf(), 211), "", 30, Color.parseColor(o0OOOooo.oO0oo0o.oOOoo0.oO0O00.oO0O00.oO0O00.oO0O00(byteArrayOf(), 210)), true)
    )

    override fun getIconRes(): Int = R.drawable.k90
}
