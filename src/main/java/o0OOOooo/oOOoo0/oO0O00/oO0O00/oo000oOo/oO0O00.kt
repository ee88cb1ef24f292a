package o0OOOooo.oOOoo0.oO0O00.oO0O00.oo000oOo

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/** The app's entry to ARouter: a postcard for a route path. */
object oO0O00 {
    @JvmStatic
    fun oO00O0o(): oO0O00 = this

    fun oO0O00(path: String): Postcard = ARouter.getInstance().build(path)
}
