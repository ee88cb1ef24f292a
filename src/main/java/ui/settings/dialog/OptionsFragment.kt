/*
 * Runs a settings screen with two option buttons, an action button and three animations, with
 * vibrationController's callbacks switching the screen between a white and a primary-colour look
 * and into a done view. Taps on the option buttons go to the view model through selectMode, and
 * the selected-mode observer restyles both buttons and stores the mode in keyArgNumber. The action
 * button reads keyArgNumber to pick which event to send. A frame callback on doneAnimation
 * requests CacheGate, and a COMPLETED or CLOSED state passes true to the callback given to
 * newInstance.
 */
package ui.settings.dialog

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.download.model.Callback
import app.binding.util.ThemeColors
import app.binding.viewmodel.BaseBindingFragment
import app.cache.gate.CacheGate
import app.core.MemoryCache
import app.core.ui.settings.live.FontScaleViewModelFactory
import app.core.ui.settings.live.SettingsViewModel
import app.core.util.LogTag
import app.core.util.TimerLogger
import app.prefs3.EventReporter
import app.stream.state.LoadState
import app.text.cipher.TextDecoder
import app.text.decoder.StringDecoder
import app.ui.binding6.OptionsBinding
import app.util3.AnimationProvider as LottieController
import app.util3.FeatureFlags as VibrationController
import com.ralsaria.android.R

class OptionsFragment : BaseBindingFragment<OptionsBinding, SettingsViewModel>() {

    /**
     * Set only through newInstance and held in a field, not in the arguments bundle; it stays null
     * for an instance built any other way.
     */
    private var keyArgType: Callback<Boolean>? = null
    /**
     * Becomes true once the controller's third callback has shown the done view; after that, the
     * fifth callback no longer applies the white state.
     */
    private var keyArgLabel = false
    /**
     * Mirrors the last mode the observer delivered; the default of 1 makes the action button send
     * sendSimpleEventA until a mode is observed.
     */
    private var keyArgNumber: Int = 1
    /**
     * Records which option button last called startDefaultVibration, 0 for the first and 1 for the
     * second; because it starts at 0, the first button's first tap does not call it.
     */
    private var pulseState = 0
    /**
     * Lazy because requireContext only works once the fragment is attached; initData or
     * setupControls creates it on first use.
     */
    private val vibrationController by lazy {
        VibrationController(requireContext())
    }

    companion object {
        val ARG_KEY_1 = StringDecoder.decode(byteArrayOf(), 191)
        val ARG_KEY_2 = StringDecoder.decode(byteArrayOf(), 23)
        private val ARG_KEY_3 = StringDecoder.decode(byteArrayOf(), 253)

        fun newInstance(callback: Callback<Boolean>) = OptionsFragment().apply {
            keyArgType = callback
        }
    }

    private fun setupAnimations(views: OptionsBinding) {
        LottieController.playRepeating(views.mainAnimation, LottieController.vrlRes)
        LottieController.playRepeating(views.hintAnimation, LottieController.qndRes)
        LottieController.resumeOrPlay(views.hintAnimation)
        // isCached is read before requestNamed, so the logged value is the cache flag from before
        // the request.
        LottieController.playRepeating(views.doneAnimation, LottieController.er4Res, 0) {
            val we = CacheGate.isCached(TextDecoder.decode(byteArrayOf(), 143))
            CacheGate.requestNamed(
                requireContext(),
                StringDecoder.decode(byteArrayOf(), 234),
                false
            ) { state ->
                TimerLogger.logError(
                    TextDecoder.decode(byteArrayOf(), 220),
                    LogTag.prefix() + StringDecoder.decode(byteArrayOf(), 161) + state +
                            StringDecoder.decode(byteArrayOf(), 242) + we
                )
                // COMPLETED and CLOSED both pass true to the callback, FAILED and UNAVAILABLE only
                // report events, and all other states are ignored.
                when (state) {
                    LoadState.FAILED -> EventReporter.sendSingleParamEventL(StringDecoder.decode(byteArrayOf(), 77))
                    LoadState.UNAVAILABLE -> EventReporter.sendSingleParamEventAc(StringDecoder.decode(byteArrayOf(), 225))
                    LoadState.COMPLETED, LoadState.CLOSED -> {
                        keyArgType?.accept(true)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun setupControls() {
        with(binding) {
            titleBar.setCallbacks({ requireActivity().finish() })

            firstOptionButton.setOnClickListener {
                // Only switching buttons calls startDefaultVibration. For example, from pulseState
                // 0 a tap on the second button calls it and sets 1, another tap on the second
                // button does nothing, and a tap on the first button calls it again and sets 0.
                if (pulseState == 1) {
                    vibrationController.startDefaultVibration()
                    pulseState = 0
                }
                // selectMode runs on every tap, even when the mode is unchanged, so the observer
                // still restyles the buttons and sends its event.
                viewModel.selectMode(0)
            }

            secondOptionButton.setOnClickListener {
                if (pulseState == 0) {
                    vibrationController.startDefaultVibration()
                    pulseState = 1
                }
                viewModel.selectMode(1)
            }

            actionButton.setOnClickListener {
                // advanceState runs before the event is chosen, and the choice reads keyArgNumber,
                // not the button styling.
                vibrationController.advanceState()
                if (keyArgNumber == 0) {
                    EventReporter.sendSimpleEventY()
                } else {
                    EventReporter.sendSimpleEventA()
                }
            }

            // Callbacks by position: primary-colour look with the hint hidden and the main
            // animation playing; percentage text; done view; paused main animation; white look
            // unless the done view is already showing.
            vibrationController.setCallbacks(
                {
                    applyState(this, false)
                    hintAnimation.visibility = View.GONE
                    LottieController.resumeOrPlay(mainAnimation)
                    LottieController.stopAnimation(hintAnimation)
                },
                { percentage ->
                    progressText.text = "${percentage}%"
                    actionButton.text = StringDecoder.decode(byteArrayOf(), 175)
                },
                {
                    keyArgLabel = true
                    progressText.text = StringDecoder.decode(byteArrayOf(), 214)
                    actionButton.visibility = View.INVISIBLE
                    mainAnimation.visibility = View.GONE
                    completedView.visibility = View.VISIBLE
                    LottieController.stopAnimation(mainAnimation)
                    LottieController.resumeOrPlay(doneAnimation)
                },
                {
                    actionButton.text = TextDecoder.decode(byteArrayOf(), 168)
                    LottieController.pauseAnimation(mainAnimation)
                },
                {
                    if (!keyArgLabel) {
                        applyState(this, true)
                    }
                }
            )

            // When the cached flag is set, start and advance right away
            val restored = MemoryCache.getInstance()
                .get(TextDecoder.decode(byteArrayOf(), 231)) as? Boolean
            // The as? cast turns a missing or non-Boolean cache entry into null, so only a stored
            // true starts the controller here.
            if (restored == true) {
                vibrationController.startDefaultVibration()
                vibrationController.advanceState()
            }
        }
    }

    /**
     * With set true the screen gets a white background, the ra drawable, white button text and a
     * visible highlight. With set false it gets the primary colour, the rmp drawable,
     * primary-colour text and a hidden highlight.
     */
    private fun applyState(views: OptionsBinding, set: Boolean) {
        val primaryColor = ThemeColors.getPrimaryColor(requireContext())

        views.backgroundView.setBackgroundColor(if (set) Color.WHITE else primaryColor)
        views.actionButton.background = ContextCompat.getDrawable(
            requireContext(),
            if (set) R.drawable.ra else R.drawable.rmp
        )
        views.actionButton.setTextColor(if (set) Color.WHITE else primaryColor)

        // Either state clears any percentage shown by the second controller callback and resets
        // the button label.
        views.progressText.text = ""
        views.actionButton.text = TextDecoder.decode(byteArrayOf(), 67)
        views.highlightView.visibility = if (set) View.VISIBLE else View.GONE
    }

    override fun getLayoutId2(): Int = R.layout.i80

    override fun clearViewCache() {}

    /**
     * The factory builds the view model, and the provider scopes it to this fragment.
     */
    override fun createViewModel(): SettingsViewModel {
        return ViewModelProvider(
            this,
            FontScaleViewModelFactory()
        )[SettingsViewModel::class.java]
    }

    override fun bindEvents() {
        val views = binding

        views.titleBar.setMessage(TextDecoder.decode(byteArrayOf(), 217))

        // The animations are set up before the controls, so the hint animation is already playing
        // when the first controller callback stops it.
        setupAnimations(views)
        setupControls()
    }

    override fun initData() {
        // Registering the controller as a lifecycle observer is what first creates it through the
        // lazy delegate.
        lifecycle.addObserver(vibrationController)
        CacheGate.updateCache(StringDecoder.decode(byteArrayOf(), 66))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val views = binding
        // Value 0 styles the first button as selected with hsh and white text, and value 1 does
        // the same for the second. Any other value styles both as unselected, with bko and parsed
        // colours, and every emission also sends sendSimpleEventJ.
        viewModel.getSelectedMode().observe(this) { number ->
            EventReporter.sendSimpleEventJ()
            keyArgNumber = number
            views.firstOptionButton.background = ContextCompat.getDrawable(
                requireContext(),
                if (number == 0) R.drawable.hsh else R.drawable.bko
            )
            views.firstOptionButton.setTextColor(
                if (number == 0) Color.WHITE else Color.parseColor(StringDecoder.decode(byteArrayOf(), 1))
            )
            views.secondOptionButton.background = ContextCompat.getDrawable(
                requireContext(),
                if (number == 1) R.drawable.hsh else R.drawable.bko
            )
            views.secondOptionButton.setTextColor(
                if (number == 1) Color.WHITE else Color.parseColor(TextDecoder.decode(byteArrayOf(), 32))
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // mainAnimation is the only animation this method stops.
        LottieController.stopAnimation(binding.mainAnimation)
    }
}
