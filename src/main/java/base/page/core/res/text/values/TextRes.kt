package base.page.core.res.text.values

import app.binding.app.AppHolder
import com.ralsaria.android.R

/** Texts shown when a permission request is refused. */
object TextRes {

    fun rejectedTip(): String = AppHolder.application.getString(R.string.permission_denied)

    fun blockedTip(): String = AppHolder.application.getString(R.string.permission_blocked)
}
