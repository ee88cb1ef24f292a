package com.ralsaria.app

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.base.framework.ViewCacheActivity
import app.process.FragmentNavigator
import app.process.LogHelper
import app.process.WindowBarHelper
import app.router.Router2
import app.security.strings.codec.impl.StringCodec
import com.ralsaria.android.R
import com.util.text.StringDecoder

open class FragmentHostActivity2 : ViewCacheActivity() {
    override fun initContent() {
        val extras = intent.extras
        val fragment: Fragment? = if (extras != null) {
            val routePath = extras.getString(StringCodec.decode(byteArrayOf(), 44))
            if (routePath != null) {
                LogHelper.logWarning(
                    StringDecoder.decode(byteArrayOf(), 189),
                    StringDecoder.decode(byteArrayOf(), 212) + routePath
                )
                extras.remove(StringCodec.decode(byteArrayOf(), 50))
                Router2.getInstance().build(routePath)
                    .with(extras)
                    .navigation() as? Fragment
            } else {
                LogHelper.logDebug(
                    StringCodec.decode(byteArrayOf(), 118),
                    StringCodec.decode(byteArrayOf(), 163)
                )
                null
            }
        } else {
            LogHelper.logDebug(
                StringCodec.decode(byteArrayOf(), 30),
                StringDecoder.decode(byteArrayOf(), 90)
            )
            null
        }

        LogHelper.logWarning(
            StringCodec.decode(byteArrayOf(), 162),
            StringDecoder.decode(byteArrayOf(), 224) + fragment
        )

        if (fragment != null) {
            FragmentNavigator.replaceFragment(
                supportFragmentManager,
                fragment,
                getContainerId()
            )
        } else {
            popFragmentOrFinish()
        }
    }

    fun popFragmentOrFinish() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    open fun getContainerId(): Int = android.R.id.content

    override fun onPrepare(savedInstanceState: Bundle?) {
        WindowBarHelper.setTransparentBars(window)
        val toolbar: Toolbar? = findViewById(R.id.kqq)
    }

    companion object {
        @JvmField
        val routeKey = StringDecoder.decode(byteArrayOf(), 228)

    }
}
