/*
 * Hosts a single Fragment whose instance is chosen at runtime rather than fixed in code.
 * loadFragment first tries a Fragment held in MemoryCache, and otherwise builds one by reflection
 * from a class name stored in this activity's manifest meta-data, logging how long that took.
 * checkRequirements runs loadFragment and reports success only when a Fragment was produced.
 * onCreate sends both the toolbar's navigation click and the system back press to popOrFinish. It
 * then places the stored Fragment into containerId, but only when the base class's initOk flag is
 * set.
 */
package com.obnelia

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.binding4.LogUtils
import app.base.framework.ViewCacheActivity
import app.core.MemoryCache
import app.text.builder.util.StringBuilderUtils
import app.text.decode.codec.impl.TextDecoder
import com.ralsaria.android.R
import com.util.strings.StringDecoder

open class SingleFragmentActivity : ViewCacheActivity() {

    /**
     * Written only by loadFragment; it stays null when neither the cache nor the meta-data
     * produces a Fragment.
     */
    var fragment: Fragment? = null
        private set

    @JvmField
    var viewCache6: MutableMap<Int, View> = LinkedHashMap()

    /**
     * The view that onCreate's replace transaction fills; it must be changed before onCreate runs
     * to host the Fragment elsewhere.
     */
    var containerId: Int = android.R.id.content

    companion object {
        @JvmField
        val EXTRA_KEY: String = StringDecoder.decode(byteArrayOf(), 232)

        @JvmField
        val LOG_TAG: String = TextDecoder.decode(byteArrayOf(), 46)
    }

    /**
     * 加载并构建所需的 Fragment
     */
    private fun loadFragment() {
        // 优先从缓存获取，如果没有在本地获取，必须是具体的 Fragment
        fragment = MemoryCache.instance
            .get(StringDecoder.decode(byteArrayOf(), 215)) as? Fragment
        // A cached Fragment returns here, so the reflection step and the timing log are both
        // skipped.
        if (fragment != null) return

        // 反射构建 Fragment，必须是具体的 Fragment
        val key = TextDecoder.decode(byteArrayOf(), 253)
        val startTime = System.currentTimeMillis()
        // 从当前 Activity 的 meta-data 中读取 Fragment 类名
        val className = run {
            var info: ActivityInfo? = null
            try {
                // Any lookup exception is swallowed, which leaves info null, so className ends up
                // null and no Fragment is built.
                info = packageManager.getActivityInfo(ComponentName(this, javaClass), PackageManager.GET_META_DATA)
            } catch (e: Exception) {
            }
            info?.metaData?.getString(TextDecoder.decode(byteArrayOf(), 54))
        }
        if (!className.isNullOrEmpty()) {
            fragment = try {
                // The class needs a public no-argument constructor; a class that is not a Fragment
                // becomes null through as?, and any reflection failure becomes null through the
                // catch.
                Class.forName(className).getConstructor().newInstance() as? Fragment
            } catch (e: Exception) {
                null
            }
        }

        // The elapsed time covers the meta-data lookup and the reflection, and it is logged even
        // when no Fragment was built.
        val elapsed = System.currentTimeMillis() - startTime
        val logger = LogUtils.getLogger(StringDecoder.decode(byteArrayOf(), 149))
        val builder = StringBuilder()
        builder.append('[')
        builder.append(key)
        StringBuilderUtils.appendDecoded(byteArrayOf(), 48, builder, elapsed)
        logger.log(builder.append(StringDecoder.decode(byteArrayOf(), 199)).toString())
    }

    private fun popOrFinish() {
        // Each back action removes one back-stack entry, so a count of 2 takes two presses before
        // the activity finishes at 0.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun checkRequirements(): Boolean {
        loadFragment()
        return fragment != null
    }

    override fun initContent() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar?>(R.id.kqq)?.apply {
            setNavigationOnClickListener {
                popOrFinish()
            }
        }

        // The callback is created enabled, so it replaces the default back behaviour and makes
        // back match the toolbar's navigation click.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popOrFinish()
            }
        })

        // 添加内容区域
        if (!initOk) {
            onRequirementsFailed()
            return
        }
        // If initOk is set but no Fragment was loaded, onCreate returns without starting a
        // transaction.
        val fragment = this.fragment ?: return
        supportFragmentManager.beginTransaction().apply {
            // The Fragment's class name is used as its tag, so it can later be found by tag.
            replace(containerId, fragment, fragment.javaClass.name)
            commit()
        }
    }

    fun findCachedView(id: Int): View? {
        // Only non-null results are cached, so an id that is not found is looked up again on every
        // call; cached views stay until clearViewCache is called.
        var view = viewCache6[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache6[id] = view
            }
        }
        return view
    }

    fun clearViewCache() {
        viewCache6.clear()
    }

}
