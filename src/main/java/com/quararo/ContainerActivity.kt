/*
 * Activity that shows a search ListFragment built from a string parameter passed in an intent
 * extra. The companion start puts the parameter under EXTRA_KEY and launches the activity.
 * initData reads the parameter back, logs it and puts the fragment into the window content.
 * onNewIntent runs the same flow again for a new parameter.
 */
package com.quararo

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base2.BaseActivity
import app.coroutine.FragmentNavigator
import app.feature.search.viewmodel.ListFragment
import app.log4.MessageLogger
import app.session.SessionTokenStore
import app.util2.StringBuilderUtils

/**
 * ContainerActivity - Fragment 容器
 *
 * 使用示例：
 *   ContainerActivity.start(context, "搜索")
 */
class ContainerActivity : BaseActivity() {

    companion object Launcher {
        /**
         * Intent extra key that start writes and initData reads.
         */
        const val EXTRA_KEY = "bQVNfiU4bAshJ30jJj10Ih8lVQ4fPlo0OT98OQ=="

        /**
         * 启动 Activity
         * @param context 上下文
         * @param param 任意 String 参数
         */
        fun start(context: Context, param: String) {
            val intent = Intent(context, ContainerActivity::class.java)
            // Starting an activity from an Application context needs FLAG_ACTIVITY_NEW_TASK,
            // because that context has no task of its own.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(EXTRA_KEY, param)
            context.startActivity(intent)
        }
    }

    override fun setupWindow() {}
    override fun initViews() {}
    override fun bindListeners() {}

    override fun initData(savedInstanceState: Bundle?) {
        // A missing intent or extra falls back to an empty parameter.
        val param = intent?.getStringExtra(EXTRA_KEY) ?: ""
        MessageLogger.log(SessionTokenStore, "65q264y26I6B56yf5pyI5Lik5piv5pyB5Ye65omr", StringBuilderUtils.StringHelper.appendDecodedStringReturn(byteArrayOf(), 37, StringBuilder(), param))

        // Places the fragment in android.R.id.content, so it fills the window.
        FragmentNavigator.showFragment(
            supportFragmentManager,
            ListFragment.newInstance("pJaWk9zhkVh4", param),
            android.R.id.content
        )
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent first, so initData reads the new extra and not the one from
        // launch.
        setIntent(intent)
        initData(null)
    }
}
