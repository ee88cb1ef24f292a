/*
 * Fragment host activity that sets a fullscreen immersive window in onPrepare and keeps
 * findViewById results in a public map keyed by view id.
 */
package com.quararo

import android.os.Bundle
import android.view.View
import app.process.WindowBarHelper
import com.ralsaria.app.FragmentHostActivity2

/**
 * ViewCacheActivity - 继承 FragmentHostActivity2，内置 View 缓存
 */
class ViewCacheActivity : FragmentHostActivity2() {

    override fun onPrepare(savedInstanceState: Bundle?) {
        WindowBarHelper.setFullscreenImmersive(window)
    }

    @JvmField
    val viewCache : MutableMap<Int, View> = mutableMapOf()

    fun findCachedView(viewId: Int): View? {
        // Only views that are found get cached, so a null lookup is tried again on the next call.
        return viewCache[viewId] ?: findViewById<View>(viewId)?.also { viewCache[viewId] = it }
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
