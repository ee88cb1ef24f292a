package com.prisator.startup

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

import app.base.framework.ViewCacheActivity
import app.coroutine.DimensionUtils

import com.strings.codec.StringDecoder2
import com.ralsaria.android.R

import app.security.strings.codec.impl.StringDecoder
import app.ui.binding3.animation.AnimationOverlay

/**
 * 显示应用名称与覆盖动画的页面，点击后关闭。
 */
open class SplashActivity : ViewCacheActivity() {

    /** 启动 Intent 传入的字符串。 */
    private var title = ""

    private val helper: AnimationOverlay by lazy { AnimationOverlay() }
    private var animView: View? = null

    /**
     * 关闭当前页面。
     */
    fun closeScreen() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.run {

        }
        setContentView(R.layout.wmx)
        title = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 166))!!
        val appName = resources.getText(R.string.app_name)
        findViewById<TextView>(R.id.mr1).text =
            StringDecoder2.decode(byteArrayOf(), 82) + appName + StringDecoder2.decode(byteArrayOf(), 214)
        findViewById<ConstraintLayout>(R.id.cmz).setOnClickListener {
            closeScreen()
        }
        findViewById<ImageView>(R.id.hy7).setOnClickListener {
            closeScreen()
        }

        val parentView = findViewById<ConstraintLayout>(R.id.cmz)
        val overlayView = findViewById<LinearLayout>(R.id.m84)
        if (ViewCompat.isLaidOut(overlayView) && !overlayView.isLayoutRequested) {
            helper.removeFromParent(animView)
            helper.showOver(
                parentView, overlayView,
                DimensionUtils.instance.dpToPx(-50f),
                DimensionUtils.instance.dpToPx(5f), 100f
            ).let { view ->
                animView = view
            }
        } else {
            overlayView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    helper.removeFromParent(animView)
                    helper.showOver(
                        parentView, overlayView,
                        DimensionUtils.instance.dpToPx(-50f),
                        DimensionUtils.instance.dpToPx(5f), 100f
                    ).let { view ->
                        animView = view
                    }
                }
            })

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        helper.removeFromParent(animView)
        animView = null
    }

    override fun initContent() {

    }

    fun clearViewCache() {

    }
}
