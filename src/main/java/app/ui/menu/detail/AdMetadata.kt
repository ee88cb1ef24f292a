/*
 * A fragment that loads two ads, one into the top container and one into the bottom container, and
 * reports each ad's load state to its own callback. The top ad's events go to the primary
 * callback. The top ad closing, being cancelled or failing also finishes the host activity, as
 * does the throttled close button. The bottom ad's events go to the secondary callback and only
 * restyle the bottom container once it has loaded.
 */
package app.ui.menu.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ads.loader.AdLoader
import app.banner.ui.SimpleBannerHolder
import app.base.framework.BindingFragment
import app.core.text.TextDecoder
import app.download.model.Callback
import app.launcher.splash.ClickThrottle
import app.page.state.Resource
import app.sdk.ui.binding.BaseBinding
import app.storage.keys.PrefsAccess
import app.stream.state.LoadState
import app.ui.host2.ofGroup
import com.shield.strings.StringDecoder
import com.ralsaria.android.R

class AdMetadata : BindingFragment<BaseBinding>() {

    /**
     * Fallback ad key for the top container, used only when the arguments bundle has no key.
     */
    private var key = ""
    private var query = ""
    /**
     * Defaults to empty handlers, so a fragment built without create still has callbacks; they are
     * not saved in arguments, so a system-recreated fragment reverts to these.
     */
    private var primaryCallback: Callback<LoadState> = Callback { onPrimaryEvent(it) }
    private var secondaryCallback: Callback<LoadState> = Callback { onSecondaryEvent(it) }

    companion object {
        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), 231)
        private const val KEY_KEY = "key"
        private const val QUERY_KEY = "query"

        @JvmStatic
        fun create(
            key: String,
            query: String,
            primaryCallback: Callback<LoadState>,
            secondaryCallback: Callback<LoadState>
        ): AdMetadata {
            return AdMetadata().apply {
                // Key and query go into arguments, which Android keeps across fragment recreation;
                // the fields set below are only the fallback.
                arguments = Bundle().apply { putString(KEY_KEY, key); putString(QUERY_KEY, query) }
                this.key = key
                this.query = query
                this.primaryCallback = primaryCallback
                this.secondaryCallback = secondaryCallback
            }
        }

        private fun onPrimaryEvent(state: LoadState) {

        }

        private fun onSecondaryEvent(state: LoadState) {

        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BaseBinding {
        return BaseBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSections()
        setupCloseButton()
    }

    private fun setupSections() {
        loadTopContent()
        loadBottomContent()
    }

    private fun setupCloseButton() {
        ClickThrottle.setThrottledClickHandler(binding.closeButton) {
            // CLOSED is reported before finishing, so the listener hears it while the activity is
            // still alive.
            primaryCallback.accept(LoadState.CLOSED)
            finishActivity()
        }
    }

    private fun loadTopContent() {
        // Events from this top-container ad are handled by handleBottomEvent and so reach the
        // primary callback.
        AdLoader.getInstance().loadAd(arguments?.getString(KEY_KEY) ?: key, ofGroup(binding.topContainer), viewLifecycleOwner, SimpleBannerHolder()) {
            handleBottomEvent(it)
        }
    }

    private fun loadBottomContent() {
        // Events from this bottom-container ad are handled by handleTopEvent and so reach the
        // secondary callback.
        AdLoader.getInstance().loadAd(arguments?.getString(QUERY_KEY) ?: query, ofGroup(binding.bottomContainer), viewLifecycleOwner) {
            handleTopEvent(it)
        }
    }

    private fun handleBottomEvent(response: Resource<Any?>) {
        PrefsAccess.store.log(
            TextDecoder.decode(byteArrayOf(), 81) + AdMetadata.tag + ":" +      response)
        // Every status is forwarded before the finish decision; for example, FAILED reaches the
        // callback first and then closes the activity.
        primaryCallback.accept(response.status)
        when (response.status) {
            LoadState.CLOSED, LoadState.CANCELLED -> finishActivity()
            LoadState.FAILED -> finishActivity()
            else -> Unit
        }
    }

    private fun handleTopEvent(response: Resource<Any?>) {
        PrefsAccess.store.log(TextDecoder.decode(byteArrayOf(), 23) +  response)
        secondaryCallback.accept(response.status)
        when (response.status) {
            // Only LOADED changes the view; every other state is just reported.
            LoadState.LOADED -> binding.bottomContainer.setBackgroundResource(R.color.xgy)
            else -> Unit
        }
    }

    private fun finishActivity() {
        // When the fragment is detached, activity is null and nothing happens.
        activity?.finish()
    }

}
