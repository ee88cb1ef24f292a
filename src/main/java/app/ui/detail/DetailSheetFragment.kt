/*
 * Dialog fragment that shows a toolbar titled with the current config's url and hosts two child
 * fragments in its own containers. Inflating the binding in createBinding also runs the toolbar
 * setup. That setup reports an event, wires up-navigation, attaches both children and registers a
 * page-selected listener on the onboarding child. Navigating up routes elsewhere and then finishes
 * the whole activity. Selecting a page dismisses the dialog and sets a cancelled result.
 */
package app.ui.detail

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.main.feature.binding.DetailSheetBinding
import app.prefs3.EventReporter
import app.lottie.playback.PlaybackViewModel
import app.onboarding.step.OnboardingFragment
import app.ui.detail.DetailFragment as SummaryStateHolder
import app.process.FragmentNavigator
import app.router.Router2
import app.security.strings.codec.impl.TextDecoder
import app.ui.dialog.BaseDialogFragment2
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

class DetailSheetFragment : BaseDialogFragment2() {

    companion object {
        @JvmField
        val TAG = TextDecoder.decode(byteArrayOf(), 163)
        const val DEFAULT_STYLE = 0
    }

    private lateinit var binding: DetailSheetBinding
    /**
     * The lazy children are created once per dialog instance and reused by every later replace
     * call.
     */
    private val stateHolder: SummaryStateHolder by lazy { SummaryStateHolder() }
    private val navigator: OnboardingFragment by lazy { OnboardingFragment() }
    /**
     * Without a custom factory, this returns the activity's existing PlaybackViewModel if one was
     * already created, for example by a fragment using SessionViewModelFactory.
     */
    private val viewModel: PlaybackViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PlaybackViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // binding must be assigned before setupToolbar, because setupToolbar and
        // attachChildFragments read it. attachToParent is false because the root is returned to
        // the base class.
        binding = DetailSheetBinding.inflate(inflater, container, false)
        setupToolbar()
        return binding
    }

    private fun setupToolbar() {
        val title = viewModel.currentConfig.url
        EventReporter.sendSingleParamEventI(title)

        binding.appBar.toolbar.title = title
        binding.appBar.toolbar.setNavigationOnClickListener {
            EventReporter.sendSingleParamEventP(
                StringDecoder.decode(byteArrayOf(), 239)
            )
            // The route is built before finish(), so the next screen starts while this activity
            // closes.
            Router2.getInstance().build(StringDecoder.decode(byteArrayOf(), 17)).navigation()
            requireActivity().finish()
        }

        attachChildFragments()
        navigator.setOnPageSelectedListener {
            // dismissAllowingStateLoss does not throw if the page is selected after the state was
            // saved.
            dismissAllowingStateLoss()
            setResult(Activity.RESULT_CANCELED)
        }
    }

    private fun attachChildFragments() {
        // Both children use childFragmentManager, so their lifecycle ends with this dialog.
        FragmentNavigator.replaceFragment(childFragmentManager, navigator, binding.navigatorContainer.id)
        FragmentNavigator.replaceFragment(childFragmentManager, stateHolder, binding.stateContainer.id)
    }

    /**
     * Both ids are fixed at -1.
     */
    fun getHostId(): Int = -1
    fun getContainerId(): Int = -1
    override fun getTheme() = R.style.t2n

    override fun onBind() {
    }
}
