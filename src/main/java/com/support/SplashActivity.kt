/*
 * Splash screen that sets a window background and a layout when created. It closes itself when the
 * cmz layout is tapped, and it shows styled text built from two string resources.
 */
package com.support

import android.graphics.Color
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import app.base.framework.ViewCacheActivity
import app.binding.util.SpanHelper
import com.strings.codec.StringDecoder
import com.ralsaria.android.R

open class SplashActivity : ViewCacheActivity() {
    override fun initContent() {}

    fun clearViewCache() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(getDrawable(R.drawable.uxz))
        setContentView(R.layout.wyr)
        val that = this
        // The click listener goes through closeOnClick, which only calls finish().
        findViewById<RelativeLayout>(R.id.cmz).setOnClickListener { that.closeOnClick() }
        // SpanHelper receives both strings, size 22, a parsed color and true; a color string that
        // Color.parseColor cannot read throws here, during onCreate.
        findViewById<TextView>(R.id.mr1).setText(
            SpanHelper.applyColorAndSize(
                getString(R.string.tqk),
                getString(R.string.znn),
                22,
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 30)), true)
        )
    }

    private fun SplashActivity.closeOnClick() {
        finish()
    }
}
