package app.ui.countdown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import ads.loader.AdLoader
import app.text.codec.crypt.bytes.TextDecoder
import app.ui.host2.GroupHost
import app.util3.DatePickerHelper
import app.util3.DateUtils

/**
 * The countdown's info page of the settings tab: the days left to the saved countdown date
 * and, when [newInstance] is asked for it, the countdown page's ad below them.
 */
class AdInfoFragment : Fragment() {

    companion object {
        private const val ARG_SHOW_AD = "show_ad"

        fun newInstance(showAd: Boolean): AdInfoFragment =
            AdInfoFragment().apply {
                arguments = Bundle().apply { putBoolean(ARG_SHOW_AD, showAd) }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val saved = DatePickerHelper.instance.loadSelection()
        root.addView(TextView(context).apply {
            textSize = 80f
            text = if (saved != null) DateUtils.daysUntil(saved.expiry).toString() else ""
        })
        if (arguments?.getBoolean(ARG_SHOW_AD) == true) {
            val adContainer = FrameLayout(context)
            root.addView(adContainer)
            // the countdown page's ad slot (TaldeViaFragment.loadDays)
            AdLoader.getInstance().loadAd(TextDecoder.decode(byteArrayOf(), 68), GroupHost(adContainer), this) {}
        }
        return root
    }
}
