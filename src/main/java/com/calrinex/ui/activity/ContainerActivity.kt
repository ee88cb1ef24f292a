/*
 * Hosts a single fragment chosen at launch: setupViews reads a route string from the intent
 * extras, removes one entry from them, and asks Router2 to build that route with the remaining
 * extras. If the result is a Fragment, it is shown in the container given by getContentId, which
 * subclasses can override. Otherwise the activity pops its back stack or finishes. initialize lets
 * the window draw behind the status bar and, from Android P, into short-edge cutouts.
 */
package com.calrinex.ui.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.flow.ext.AppSession
import app.base.BaseActivity
import app.router.Router2
import app.text.codec.core.impl.TextDecoder
import com.ralsaria.android.R
import com.text.codec.StringDecoder

open class ContainerActivity : BaseActivity() {

    override fun initialize(savedInstanceState: Bundle?) {
        // Transparent status bar
        window.statusBarColor = Color.TRANSPARENT
        // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets content lay out under the transparent
        // status bar while keeping insets steady when the bars change.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        // Let the content extend into the display cutout
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // The changed attributes must be assigned back to the window for the cutout mode to
            // take effect.
            window.attributes = lp
        }

        findViewById<Toolbar>(R.id.kqq)
    }

    /**
     * The default container is the root content view.
     */
    open fun getContentId() = android.R.id.content

    override fun setupViews() {
        val fragment = intent.extras?.let { extras ->
            extras.getString(StringDecoder.decode(byteArrayOf(), 202))?.let { uri ->
                extras.remove(TextDecoder.decode(byteArrayOf(), 21))
                // A route that leads to anything other than a Fragment yields null here and takes
                // the fallback path.
                Router2.getInstance().build(uri).with(extras).navigation() as? Fragment
            }
        }

        if (fragment != null) {
            showFragment(fragment)
        } else {
            // With no fragment to show, one back stack entry is popped if any exists; with an
            // empty stack the activity closes.
            val count = supportFragmentManager.backStackEntryCount
            if (count > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }
    }

    private fun showFragment(fragment: Fragment) {
        // The helper instance is read but not otherwise used
        AppSession.getInstance()
        // Show the fragment if already added, otherwise put it into the content container
        val fm = supportFragmentManager
        val id = getContentId()
        val tag = ""
        fm.beginTransaction().apply {
            // An already-added fragment is only made visible rather than replaced again; a
            // non-empty tag would be attached to the replace.
            if (fragment.isAdded) show(fragment)
            else if (tag.isEmpty()) replace(id, fragment)
            else replace(id, fragment, tag)
        }.commitAllowingStateLoss()
    }

    companion object {
        init {
            // Called only for its side effects; the result is discarded
            TextDecoder.decode(byteArrayOf(), 9)
        }
    }

}
