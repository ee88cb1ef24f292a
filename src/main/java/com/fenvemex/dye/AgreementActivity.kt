/*
 * Shows a rounded white window that tags event reports with a source taken from the launching
 * intent, colours one resource string where it appears inside another, and offers a confirm action
 * plus two dismiss targets. Confirming launches a directory tree picker through SafStorageHelper
 * and also starts SplashActivity. Dismissing finishes the screen, reports an event and gives
 * SafStorageHelper a null, unsuccessful result. When the picker returns, onActivityResult passes
 * the data on with a success flag chosen by the result code, reports the outcome and finishes.
 */
package com.fenvemex.dye

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.base.framework.AdHostBinding
import app.ui.drawable.RoundRectDrawable as ImageLoader
import app.coroutine.SafStorageHelper
import app.report.EventReporter
import app.text.StringCipher
import com.q.bdo.StringDecoder
import com.ralsaria.android.R
import com.support.SplashActivity
import app.util3.DensityConverter as DimensUtils

open class AgreementActivity : AdHostBinding() {

    /**
     * Built once, on first use in onCreate; -0x1 is the colour 0xFFFFFFFF (opaque white), and the
     * radius is 12dp converted to pixels for the screen density.
     */
    open val backgroundDrawable: Drawable by lazy {
        ImageLoader(this, -0x1).apply {
            cornerRadius = DimensUtils.dpToPx(this@AgreementActivity, 12f).toFloat()
        }
    }

    /**
     * Filled in onCreate; the !! there throws a NullPointerException if the launching intent lacks
     * this extra.
     */
    private var extra: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(backgroundDrawable)
        setContentView(R.layout.nu6)
        extra = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 116))!!
        EventReporter.setSource(extra)
        findViewById<TextView>(R.id.m84).setOnClickListener {
            SafStorageHelper.launchTreePicker(this)
            startActivity(Intent(this, SplashActivity::class.java))
        }
        val prefix = application.resources.getString(R.string.awk)
        val platformName = application.resources.getString(R.string.xnh)
        // indexOf gives -1 when the name does not occur in the text, and then the text is shown
        // with no colour.
        val index = prefix.indexOf(platformName)
        val spannableStr = SpannableString(prefix)
        if (index != -1) {
            // For a prefix "Use X now" and name "X", index is 4 and the span covers 4 until 5;
            // 0x21 is the exclusive-exclusive span flag.
            spannableStr.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), 125))), index, index + platformName.length, 0x21)
        }
        findViewById<TextView>(R.id.bo1).text = spannableStr
        findViewById<RelativeLayout>(R.id.cmz).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.hy7).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Passing null data with false tells the helper that no directory was chosen.
     */
    fun dismiss() {
        finish()
        EventReporter.report(StringCipher.decode(byteArrayOf(), 163))
        SafStorageHelper.handleTreeResult(this, null, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code other than these two forwards nothing and reports nothing, but the
        // screen still finishes.
        when (resultCode) {
            RESULT_OK -> {
                SafStorageHelper.handleTreeResult(this, data, true)
                EventReporter.report(StringDecoder.decode(byteArrayOf(), 224))
            }
            RESULT_CANCELED -> {
                SafStorageHelper.handleTreeResult(this, data, false)
                EventReporter.report(StringCipher.decode(byteArrayOf(), 9))
            }
        }
        finish()
    }

    override fun initView() {
    }

    override fun initData() {
    }
}
