/*
 * Splash screen that gets its content fragment by routing to a path, and makes the window's system
 * bars transparent after the base onCreate runs.
 */
package com.welrovan.splash

import android.os.Bundle
import app.base.framework.ViewCacheFragment
import app.process.WindowBarHelper
import app.router.Router
import app.ui.splash.BaseSplashActivity
import com.util.text.StringDecoder

class NavigationActivity : BaseSplashActivity() {

    override fun getBinding(): ViewCacheFragment {
        return Router.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 86))
            .navigation() as ViewCacheFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowBarHelper.setTransparentBars(window)
    }

}
