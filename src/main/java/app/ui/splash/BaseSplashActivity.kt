/*
 * Hosts a splash screen: after the superclass onCreate, it adds the fragment returned by
 * getBinding over the window's content view under a decoded tag. Content setup and the ad-start
 * callback do nothing.
 */
package app.ui.splash

import android.os.Bundle
import app.base.framework.ViewCacheActivity
import app.base.framework.ViewCacheFragment
import app.secure.text.codec.impl.StringCodec
import app.coroutine.FragmentNavigator
import com.qq.e.base.IStart

abstract class BaseSplashActivity : ViewCacheActivity(), IStart {

    /**
     * Called on every onCreate, so a recreated activity adds a fresh fragment.
     */
    abstract fun getBinding(): ViewCacheFragment

    override fun initContent() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentNavigator.addFragment(
            supportFragmentManager,
            getBinding(),
            android.R.id.content,
            StringCodec.decode(byteArrayOf(), 162)
        )
    }

    override fun onAdStart() {}
}
