/*
 * Hosts two routed fragments in two containers for one navigation. onCreate takes a RouteParams
 * object from MemoryCache, lets it fill this activity, stores it again under a second key, then
 * has Router2 build both fragments and swaps each into its container. If the first key holds no
 * params, the activity finishes at once. Activity results go to a WebViewModel owned by this
 * activity.
 */
package com.client.page

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.core.MemoryCache
import app.base.framework.ViewCacheActivity
import app.base.framework.ViewCacheFragment
import app.router.Router2
import app.text.codec.core.impl.StringCipher
import app.container.RouteNavigator.RouteParams
import app.container.WebViewModel
import com.common.text.StringDecoder
import com.ralsaria.android.R

class FragmentHostActivity : ViewCacheActivity() {

    @JvmField
    var hasLoaded = false

    @JvmField
    var argOne = ""

    @JvmField
    var argTwo = ""

    @JvmField
    var argThree = ""

    @JvmField
    var argFour = StringCipher.decode(byteArrayOf(), 121)

    private val leftContainerId = R.id.zsv

    private val rightContainerId = R.id.z4i

    /**
     * Created on first use and kept in this activity's ViewModelStore, so it outlives
     * configuration changes; NewInstanceFactory needs WebViewModel to have a no-argument
     * constructor.
     */
    private val viewModel3: WebViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(WebViewModel::class.java)
    }
    
    // 替换容器中的 fragment，不加入 backStack
    private fun showFragment(fragment: ViewCacheFragment, containerId: Int) {
        // commit() runs asynchronously, so the fragment attaches on a later main-thread pass; the
        // container id must exist in the layout set by initContent.
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .commit()
    }

    override fun initContent() {
        setContentView(R.layout.flv)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel3.onActivityResult(requestCode, resultCode, data)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val routeKey = StringCipher.decode(byteArrayOf(), 162)
        val dataStore = MemoryCache.getInstance()
        // A missing entry and an entry of another type both end here: finish() then return, so no
        // fragment is built.
        val params = MemoryCache.getInstance().get(routeKey) as? RouteParams ?: run {
            finish()
            return
        }
        params.fillLegacy(this)
        val routeParamsKey = StringDecoder.decode(byteArrayOf(), 150)
        val routeParamsStore = MemoryCache.getInstance()
        // The same params object is stored again under a second key before either fragment is
        // built.
        routeParamsStore.put(routeParamsKey, params)
        // The navigation() result is cast without a check; a route yielding anything other than a
        // ViewCacheFragment throws ClassCastException.
        val leftFragment = Router2.getInstance().build(
            StringCipher.decode(byteArrayOf(), 222)
        ).navigation() as ViewCacheFragment
        val rightFragment = Router2.getInstance().build(
            StringDecoder.decode(byteArrayOf(), 252)
        ).navigation() as ViewCacheFragment
        showFragment(leftFragment, leftContainerId)
        showFragment(rightFragment, rightContainerId)
    }
}
