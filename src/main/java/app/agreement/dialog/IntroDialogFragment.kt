/*
 * Shows a dialog the user cannot cancel. It is bound to an AgreementViewModel that it shares with
 * the host activity, and it reports events when it opens and when its controls are tapped.
 * createBinding inflates the layout and wires the play and skip buttons. onActivityCreated then
 * reads that binding to attach and load the view model, color and wire the start and later texts,
 * and make links tappable. Skip returns -2. Play shows an animation, then returns RESULT_OK,
 * stores the current time and calls LaunchDelegate.destroy before dismissing.
 */
package app.agreement.dialog

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.binding.util.ThemeColors
import app.ui.dialog.BaseDialogFragment2
import app.base.framework.AppContextHolder
import app.base.framework.DimensionCache
import app.main.feature.databinding.CompactItemBinding
import app.process.ReportSender
import app.storage.settings.SettingsStore
import app.launcher.proxy.LaunchDelegate
import app.core.runtime.AppPreferences
import app.core.runtime.ReportFacade
import app.security.strings.codec.impl.StringCipher
import com.guard.strings.StringDecoder
import keyArgNumber.view.ImageLoader.TextStyler
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IntroDialogFragment : BaseDialogFragment2() {

    private lateinit var binding: CompactItemBinding
    /**
     * Scoped to requireActivity(), so other fragments in the same activity get this same instance;
     * lazy so it is only created once the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(AgreementViewModel::class.java)
    }

    /**
     * Height follows screen width: a 1080-pixel-wide screen gives 928.8, which rounds to 929.
     */
    override val dialogHeight: Int get() {
        return (DimensionCache.screenWidth * 0.86f).roundToInt()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = CompactItemBinding.inflate(inflater, container, false)
        binding.playButton.setOnClickListener { onPlayClicked(it) }
        binding.skipButton.setOnClickListener { onSkipClicked(it) }
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches are ignored, so only the skip or play paths close the
        // dialog.
        isCancelable = false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setViewModel(viewModel)
        viewModel.load()
        TextStyler.applyColor(binding.startText, ThemeColors.getPrimaryColor(AppContextHolder.getApplication()))
        binding.startText.setOnClickListener(::onStartClicked)
        TextStyler.applyColor(binding.laterText, ThemeColors.getPrimaryColor(AppContextHolder.getApplication()))
        binding.laterText.setOnClickListener(::onLaterClicked)
        // Without LinkMovementMethod, link spans in these texts would not respond to taps.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        binding.footerText.movementMethod = LinkMovementMethod.getInstance()

        ReportFacade.report(StringCipher.decode(byteArrayOf(), 167), mapOf(StringCipher.decode(byteArrayOf(), 142) to StringDecoder.decode(byteArrayOf(), 122)))
    }

    private fun onStartClicked(view: View) {
        ReportFacade.instance.sendMessage(StringDecoder.decode(byteArrayOf(), 193))
        ReportSender.sendStartupEvent()
    }

    private fun onLaterClicked(view: View) {
        ReportFacade.instance.sendMessage(StringDecoder.decode(byteArrayOf(), 205))
        ReportSender.sendUsageEvent()
    }

    private fun onSkipClicked(view: View) {
        ReportFacade.report(StringDecoder.decode(byteArrayOf(), 155), mapOf(StringDecoder.decode(byteArrayOf(), 149) to StringCipher.decode(byteArrayOf(), 191)))
        // -2 lets the caller tell a skip apart from acceptance, since RESULT_OK is -1.
        setResult(-2)
        // The state-loss variant avoids an exception if the host state was already saved.
        dismissAllowingStateLoss()
    }

    private fun onPlayClicked(view: View) {
        playAnimationThenDismiss()
    }

    private fun playAnimationThenDismiss() {
        scope.launch(Dispatchers.Main) {
            binding.animationView.playAnimation()
            // Suspends rather than blocking the main thread, giving the animation 500 ms on screen
            // before the dialog closes.
            delay(500)
            completeAndDismiss()
        }
    }

    private fun completeAndDismiss() {
        ReportFacade.report(StringDecoder.decode(byteArrayOf(), 178), mapOf(StringDecoder.decode(byteArrayOf(), 216) to StringDecoder.decode(byteArrayOf(), 147)))
        setResult(Activity.RESULT_OK)
        // One timestamp is written to both stores so their values match exactly.
        val now = System.currentTimeMillis()
        SettingsStore.lazyInstance.setLongPrefC(now)
        AppPreferences.lastUpdateTime = now

        LaunchDelegate.destroy()

        dismissAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun newInstance(): IntroDialogFragment {
            val bundle = Bundle()
            val fragment = IntroDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
