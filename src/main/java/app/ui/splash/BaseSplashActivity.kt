package app.ui.splash

import android.os.Bundle
import app.base.framework.ViewCacheActivity
import app.base.framework.ViewCacheFragment
import app.secure.text.codec.impl.StringCodec
import app.coroutine.FragmentNavigator
import com.qq.e.base.IStart

internal abstract class BaseSplashActivity : ViewCacheActivity(), IStart {

    abstract val binding: ViewCacheFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentNavigator.addFragment(
            supportFragmentManager,
            binding,
            android.R.id.content,
            StringCodec.decode(byteArrayOf(), 162)
        )
    }

    override fun onAdStart() {}
}
