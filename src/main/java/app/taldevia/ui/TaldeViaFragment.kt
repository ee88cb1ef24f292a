/*
 * Lets the user pick a name and a date, turns them into a TimedKey for the view model, and shows
 * the days left until its expiry along with a formatted time and a title. bindEvents loads an ad
 * into actionContainer, sets up the title bar and wires the picker, action and date-check
 * listeners. initData binds the view model and asks it to load status. Results come back through
 * the statusData observer into bindTaldeVia. Companion functions take the fragment as a parameter
 * so lambdas can reach its private binding, view model and helpers.
 */
package app.taldevia.ui

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import app.main.feature.tools.home.days.event.countdown.viewmodel.AdMetadata
import app.binding.viewmodel.BaseBindingFragment
import app.core.ui.settings.live.NetworkStatusViewModel
import app.image.cache.entry.TimedKey
import app.page.state.Resource
import app.prefs3.EventReporter
import app.ui.binding6.TaldeViaBinding
import app.ui.host2.GroupHost
import app.util3.DateUtils
import com.q.bdo.StringDecoder
import com.ralsaria.android.R
import ads.loader.AdLoader
import app.text.codec.crypt.bytes.TextDecoder

class TaldeViaFragment : BaseBindingFragment<TaldeViaBinding, NetworkStatusViewModel>() {

    companion object {
        private val keyArgNumber = TextDecoder.decode(byteArrayOf(), 41)
        /**
         * Reports an event, then enables the view model; the picker's option 0 and the date-check
         * callback set it back to false.
         */
        private fun onActionClick(fragment: TaldeViaFragment, view: View) {
            EventReporter.sendSingleParamEventB(StringDecoder.decode(byteArrayOf(), 102))
            fragment.viewModel.setEnabled(true)
        }
        /**
         * Ordinals 6 and 7 hide the ad container, 3 shows it, and any other leaves its visibility
         * unchanged, so reordering the status enum silently changes this mapping.
         */
        private fun updateStateView(fragment: TaldeViaFragment, resource: Resource<*>) {
            // Status is matched by its enum position
            when (resource.status.ordinal) {
                6 -> {
                    fragment.binding.actionContainer.visibility = View.GONE
                }
                7 -> {
                    fragment.binding.actionContainer.visibility = View.GONE
                }
                3 -> {
                    fragment.binding.actionContainer.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
        fun getViewModel(fragment: TaldeViaFragment): NetworkStatusViewModel {
            return fragment.viewModel
        }
        fun setContentVisible(fragment: TaldeViaFragment, visible: Boolean) {
            fragment.setViewVisible(visible)
        }
        fun hideKeyboardFor(fragment: TaldeViaFragment) {
            fragment.hideKeyboard()
        }
        fun getBinding(fragment: TaldeViaFragment): TaldeViaBinding {
            return fragment.binding
        }
        /**
         * For example, daysUntil returning 1234 gives four characters and an 80f text size, while
         * 365 or -12 gives three characters and 133f.
         */
        private fun bindTaldeVia(binding: TaldeViaBinding, taldeVia: TimedKey) {
            val daysDiff = DateUtils.daysUntil(taldeVia.expiry).toString()
            binding.daysText.textSize = if (daysDiff.length > 3)80f else 133f
            binding.daysText.text = daysDiff
            binding.weekdayText.text = DateUtils.formatTime(taldeVia.expiry).toString()
            binding.titleText.text = taldeVia.key + StringDecoder.decode(byteArrayOf(), 251)
        }
    }
    override fun bindEvents() {
        loadDays()
        binding.titleBar.apply {
            setTitle(StringDecoder.decode(byteArrayOf(), 11), R.color.n_2)
            showRightIcon()
            setContainerColor(R.color.tg5)
            setClickListeners({
                requireActivity().finish()
            })
        }
        setupListeners()
    }
    /**
     * GONE rather than INVISIBLE, so the hidden date-check view takes no layout space.
     */
    private fun setViewVisible(visible: Boolean) {
        binding.dateCheckView.visibility = if (visible) View.VISIBLE else View.GONE
    }
    /**
     * The ad is loaded into actionContainer, and each resource the loader reports drives the
     * container's visibility through updateStateView.
     */
    private fun loadDays() {
        AdLoader.getInstance().loadAd(
            TextDecoder.decode(byteArrayOf(), 68),
            GroupHost(binding.actionContainer),
            this
        ) { resource ->
            updateStateView(this, resource)
        }
    }
    private fun setupListeners() {
        binding.apply {
            actionView.setOnClickListener {
                onActionClick(this@TaldeViaFragment, it)
            }
            // Click code 0 disables the view model, 1 reveals the date-check view and hides the
            // keyboard, and any other code does nothing.
            pickerView.setClickEvent {
                when(it) {
                    0 -> getViewModel(this@TaldeViaFragment).setEnabled(false)
                    1 -> {
                        setContentVisible(this@TaldeViaFragment, true)
                        hideKeyboardFor(this@TaldeViaFragment)
                    }
                }
            }
            // A negative value means no date was picked
            dateCheckView.setClickCallback { checkDate ->
                if(checkDate > -1) {
                    EventReporter.sendSingleParamEventB(TextDecoder.decode(byteArrayOf(), 87))
                    // Pairs the picker's current name with the picked date; the view model stores
                    // it only when checkDate is zero or more.
                    val timedKey = TimedKey(pickerView.taldeViaName, checkDate)
                    getViewModel(this@TaldeViaFragment).setStatus(timedKey)
                }
                // Runs whether or not a date was picked, resetting visibility, the enabled flag,
                // the picker input and the checkbox so the next entry starts clean.
                setContentVisible(this@TaldeViaFragment, false)
                getViewModel(this@TaldeViaFragment).setEnabled(false)
                getBinding(this@TaldeViaFragment).pickerView.clearInput()
                getBinding(this@TaldeViaFragment).dateCheckView.setCheckBoxState()
            }
        }
    }
    private fun hideKeyboard() {
        // Throws an explicit NullPointerException if the service lookup returns null, instead of
        // failing on the cast.
        val imm = (requireContext()
            .getSystemService(TextDecoder.decode(byteArrayOf(), 20))
                ?: throw NullPointerException(TextDecoder.decode(byteArrayOf(), 166)))
                as InputMethodManager
        // Uses the picker's window token, so it needs the picker to be attached to a window.
        imm.hideSoftInputFromWindow(
            binding.pickerView.getWindowToken(),
            0
        )
    }
    override fun initData() {
        EventReporter.sendSingleParamEventR(null)
        binding.setViewModel(viewModel)
        viewModel.loadStatus()
    }
    override fun clearViewCache() {}
    override fun getLayoutId2(): Int {
        return R.layout.t4a
    }
    override fun observeViewModel() {
        super.observeViewModel()
        // The observer asserts non-null with !!, so a null posted to statusData throws.
        val currentBinding = binding
        viewModel.statusData.observe(this) { taldeVia: TimedKey? ->
            bindTaldeVia(currentBinding, taldeVia!!)
        }
    }
    /**
     * Scoped to this fragment as owner, with AdMetadata passed as the factory that builds the view
     * model.
     */
    override fun createViewModel(): NetworkStatusViewModel {
        return ViewModelProvider(this, AdMetadata()).get(
            NetworkStatusViewModel::class.java
        )
    }
}
