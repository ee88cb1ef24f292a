/*
 * Base dialog fragment that shows the privacy consent text. The fragment acts as its own
 * IntervalItemView and ContentExtra, so AdNetworkInfo wraps the fragment itself. Listeners and
 * spans read labels, views and colors back through that wrapper. initView hands off to
 * bindContent, which builds the spanned text, makes the two phrases clickable and attaches the
 * button listeners. applyWindowStyle lays the dialog out edge to edge under a transparent status
 * bar.
 */
package app.privacy.dialog

import android.graphics.Color
import android.os.Build
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.binding.app.AppHolder
import app.binding.base.view.IntervalItemView
import app.binding.profile.ColorSpanSetter
import app.binding.profile.SpanBuilder
import app.binding.ui.extra.ContentExtra
import app.ui.base.BaseDialogFragment
import com.ralsaria.android.R

abstract class PrivacyDialogBase<T : ViewDataBinding>(layoutId: Int) : BaseDialogFragment<T>(layoutId), IntervalItemView, ContentExtra {

    /**
     * Lazy, so AdNetworkInfo is built when bindContent first reads it. Its base class reads
     * adapter when constructed, and the lazy delay keeps that from happening while this fragment
     * is still being constructed.
     */
    @JvmField
    val viewModelLazy = lazy { AdNetworkInfo(this) }

    override fun applyWindowStyle(window: Window) {
        // 状态栏透明化
        window.setStatusBarColor(Color.TRANSPARENT)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        if (Build.VERSION.SDK_INT >= 28) {
            val lp: WindowManager.LayoutParams = window.attributes
            // 1 is the short-edges cutout mode, which lets content extend into the cutout area.
            // The field exists only from API 28, hence the guard. The attributes must be assigned
            // back for the change to apply.
            lp.layoutInDisplayCutoutMode = 1
            window.attributes = lp
        }

        window.setDimAmount(0.6f)
    }

    override fun initView() = bindContent()

    override fun bindContent() {
        val value = viewModelLazy.value
        val hintText: String = value.service.hint
        val linkMapping = arrayOf(value.service.name, value.service.description)
        val linkColor = value.service.position
        // title is used as a format pattern with the app name as its only argument. A pattern with
        // no placeholder leaves the name out.
        val pro_text = String.format(
            value.service.title,
            AppHolder.application.resources.getString(R.string.app_name)
        )
        SpanBuilder().apply {
            if (text.isEmpty()) {
                text = SpannableString(hintText)
            }
            forEachMatch(ColorSpanSetter(this, linkColor), *linkMapping)
            // Order matters here: the first entry (name) gets UserAgreementSpan and the second
            // (description) gets PrivacyLinkSpan, after both phrases were coloured with linkColor.
            applySpan(UserAgreementSpan(value), linkMapping[0])
            applySpan(PrivacyLinkSpan(value), linkMapping[1])
            value.service.valueLabel?.run {
                text = this@apply.text
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = 0
            }
            value.service.progressLabel?.text = pro_text
            value.service.primaryView?.setOnClickListener(AgreeClickListener(value))
            value.service.secondaryView?.setOnClickListener(CancelClickListener(value))
        }
    }

    override fun getAdapter(): BaseDialogFragment<*> = this

    override fun getPosition(): Int =
        ResourcesCompat.getColor(
            AppHolder.application.resources,
            R.color.e3c,
            null
        )

    override fun isEnabled(): Boolean = true
}
