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

class ThemeModuleC : StoragePrompt() {

    override fun showDefault(context: Context): Boolean {
        NavigationHelper.openPageDirect(context, rZNz.oO0O00(byteArrayOf(), 244))
        return true
    }

    override fun createConfig(): DownloadItem = DownloadItem(
        id = 38,
        name = "",
        url = o0OOOooo.oO0oo0o.oOOoo0.oO0O00.oO0O00.oO0O00.oO0O00(byteArrayOf(), 199),
        path = o0OOOooo.oO0oo0o.oOOoo0.oO0O00.oO0O00.oO0O00.oO0O00(byteArrayOf(), 5),
        mimeType = "",
        hash = rZNz.oO0O00(byteArrayOf(), 156),
        title = "",
        message = "",
        note = "",
        state = CardType.STANDARD,
        error = SpanHelper.applyColorAndSize(o0OOOooo.oO0oo0o.oOOoo0.oO0O00.oO0O00.oO0O00.oO0O00(byteArrayOf(), 222), "", 30, Color.parseColor(rZNz.oO0O00(byteArrayOf(), 114)), true)
    )

    override fun getIconRes(): Int = R.drawable.fpg
}
