/*
 * Shows a full-screen dialog that hosts a routed page as a child fragment below a toolbar.
 * createBinding stores the inflated binding first. onActivityCreated then reads three string
 * arguments, puts one in the toolbar title and passes all three to RouteNavigator to build the
 * page, which it adds into the binding's container. The toolbar's navigation control dismisses the
 * dialog, and every dismissal reports result 1.
 */
package app.ui.dialog5

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.ui.binding5.DialogSettingsBinding
import app.process.WindowBarHelper
import app.common.util.text.codec.StringCodec
import app.container.RouteNavigator
import app.ui.dialog.BaseDialogFragment2
import com.ralsaria.android.R
import com.text.decoder.StringDecoder2
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * The size, background and gravity overrides below make the dialog fill the parent in both
 * dimensions, on white, anchored at the top centre.
 */
open class SettingsDialogFragment : BaseDialogFragment2() {

    companion object {
        @JvmField
        val ConfigBase = StringCodec.decode(byteArrayOf(), 156)

        /**
         * Returns a new instance with no arguments attached; the strings read in onActivityCreated
         * come only from arguments the caller supplies.
         */
        @JvmStatic
        fun getInstance(): SettingsDialogFragment {
            return SettingsDialogFragment()
        }
    }

    private lateinit var binding: DialogSettingsBinding
    /**
     * Holds an empty string until onActivityCreated overwrites it from the arguments.
     */
    @JvmField
    var title: String = ""
    @JvmField
    var subtitle: String = ""
    @JvmField
    var footer: String? = ""

    override val dialogHeight: Int
        get() = WindowManager.LayoutParams.MATCH_PARENT

    override fun getDialogWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getBackgroundDrawable(): Drawable =
        ResourcesCompat.getDrawable(resources, android.R.color.white, null)!!

    override fun getGravity(): Int = Gravity.TOP or Gravity.CENTER_HORIZONTAL

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The safe calls skip the bar change when the dialog or its window is null.
        dialog?.window?.let { window ->
            WindowBarHelper.setTransparentBars(window)
        }
        // Missing arguments turn into the text "null"
        title = arguments?.getString(StringCodec.decode(byteArrayOf(), 231), "").toString()
        subtitle = arguments?.getString(StringCodec.decode(byteArrayOf(), 236), "").toString()
        footer = arguments?.getString(StringCodec.decode(byteArrayOf(), 217), "").toString()
        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        // RouteParams takes subtitle first and title second, positionally, with footer as the
        // extra, so keep that order when editing the call.
        val fragment = RouteNavigator.navigateToPage(
            requireContext(), RouteNavigator.RouteParams(subtitle, title, extra = footer ?: "")
        )
        // The page is added through childFragmentManager, so it belongs to this dialog. This
        // relies on the lateinit binding having been set by createBinding before this point.
        childFragmentManager.beginTransaction()
            .add(binding.container.id, fragment, StringDecoder2.decode(byteArrayOf(), 156))
            .commit()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports 1 on every dismissal, whether it comes from the toolbar or from elsewhere.
        setResult(1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Keeps the binding in the lateinit field so onActivityCreated can reach the toolbar and
     * container; the root is not attached to container here.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DialogSettingsBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getTheme(): Int {
        return R.style.t2n
    }
}
