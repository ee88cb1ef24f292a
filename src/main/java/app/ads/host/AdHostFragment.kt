/*
 * Hosts one child fragment in the ad container and picks it from the config result that a shared
 * live data source delivers. The companion factory writes the arguments, and initData reads them
 * back into type and argString, which then configure whichever child is built. The progress
 * overlay stays visible until a successful result with a config arrives, and each new child
 * replaces the previous one.
 */
package app.ads.host

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.internal.text.codec.impl.StringDecoder
import app.log4.channel.LogChannel as LogModule
import app.analytics.model.AuthConfig
import app.analytics.delegate.FontScaleSettings
import app.download.model.Resource
import app.coroutine.FragmentNavigator
import app.ui.binding.base.BaseBindingFragment
import app.ui.databinding.layout.ProgressOverlayBinding
import app.reader.state.TabFragment
import app.feed.ads.viewmodel.FeedListFragment as RuleException
import app.ads.ui.fragment.AdFragment
import com.q.bdo.StringDecoder2
import com.ralsaria.android.R

class AdHostFragment : BaseBindingFragment<ProgressOverlayBinding, NotifyService>() {
    /**
     * Defaults to 0 when the argument is absent; the value 1 selects the feed list child when the
     * config key does not match.
     */
    private var type: Int = 0
    /**
     * Tracks the child that is showing so it can be removed before a replacement is added and when
     * the view is destroyed.
     */
    private var currentFragment: Fragment? = null
    private var argString: String = ""

    private fun onResult(host: AdHostFragment, result: Resource<AuthConfig>) {
        host.applyResult(result)
    }

    // Shows the child fragment chosen by the config, or the progress overlay when there is none
    private fun applyResult(result: Resource<AuthConfig>) {
        val fragment = if (result.isSuccess()) {
            val config = result.data
            if (config == null) {
                // A success with no data is logged and handled like a failure, so the overlay
                // stays shown.
                LogModule.MAIN.error(
                    StringDecoder2.decode(byteArrayOf(), 199),
                    StringDecoder2.decode(byteArrayOf(), 16)
                )
                null
            } else if (config.key == StringDecoder2.decode(byteArrayOf(), 223)) {
                AdFragment.newInstance(type, argString)
            } else {
                if (type == 1) {
                    RuleException.newInstance(argString, null)
                } else {
                    TabFragment.newInstance(type, argString)
                }
            }
        } else {
            null
        }
        if (fragment != null) {
            // The old child is removed before the reference is overwritten; otherwise it would
            // stay attached with no handle left to remove it.
            removeCurrentFragment()
            currentFragment = fragment
            binding.progressOverlay.setVisibility(View.GONE)
            FragmentNavigator.instance.showFragment(getChildFragmentManager(), fragment, R.id.ad)
        } else {
            binding.progressOverlay.setVisibility(View.VISIBLE)
        }
    }

    private fun removeCurrentFragment() {
        val fragment = currentFragment
        if (fragment != null) {
            FragmentNavigator.instance.removeFragment(getChildFragmentManager(), fragment)
        }
        currentFragment = null
    }

    override fun initViews() {
        binding.progressOverlay.setVisibility(View.VISIBLE)
    }

    override fun initData() {
        // These keys must match the ones written in create, or the values fall back to 0 and the
        // empty string.
        type = arguments?.getInt(StringDecoder2.decode(byteArrayOf(), 135), 0) ?: 0
        argString = arguments?.getString(StringDecoder.decode(byteArrayOf(), 111), "") ?: ""
    }

    override fun createViewModel(): NotifyService {
        // Scoped to the activity, so the same instance is shared with that activity's other
        // fragments.
        return ViewModelProvider(requireActivity()).get(NotifyService::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the child so it does not outlive the host's view.
        removeCurrentFragment()
    }

    override fun initListeners() {
        val host = this
        // Bound to the view lifecycle owner, so results stop arriving after onDestroyView and
        // resume when a new view is created.
        FontScaleSettings.getInstance().resultLiveData.observe(getViewLifecycleOwner()) { payload: Resource<AuthConfig> ->
            this@AdHostFragment.onResult(host, payload)
        }
    }

    override val layoutId: Int
        get() = R.layout.a2v

    companion object Factory {
        @JvmField
        val keyArgType: String = StringDecoder.decode(byteArrayOf(), 219)
        private val keyArgNumber: String = StringDecoder2.decode(byteArrayOf(), 248)
        private val keyArgLabel: String = StringDecoder.decode(byteArrayOf(), 192)

        /**
         * Stores type and label under the same keys that initData reads; the label becomes
         * argString.
         */
        fun create(type: Int, label: String): AdHostFragment {
            val bundle = Bundle()
            bundle.putInt(StringDecoder2.decode(byteArrayOf(), 135), type)
            bundle.putString(StringDecoder.decode(byteArrayOf(), 111), label)
            val host = AdHostFragment()
            host.setArguments(bundle)
            return host
        }
    }
}
