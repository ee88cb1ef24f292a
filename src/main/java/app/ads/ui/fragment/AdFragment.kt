/*
 * Hosts a native ad screen. newInstance stores a position and a folder string in the arguments,
 * and initData reads them back, shows the loading view and asks the NewsTabs view model to load
 * data. initListeners watches the SDK init status. On true, it hides the loading view and puts the
 * view model's fragment for that position into the ad container as a child fragment. Each false
 * emission starts another SDK init with the view model's config.
 */
package app.ads.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.coroutine.FragmentNavigator
import app.solvevik.init.SolveVikInitializer
import app.text.decode.TextDecoder
import app.ui.binding.base.BaseBindingFragment
import app.ui.databinding.layout.FragmentAdBinding
import com.q.bdo.StringDecoder
import com.ralsaria.android.R

class AdFragment : BaseBindingFragment<FragmentAdBinding, NewsTabs>() {

    private var position: Int = 0
    private var argString = ""

    override fun initData() {
        // Keeps the current value, 0 unless already set, when arguments are null or the key is
        // absent, as the key comes from the same decode call used in newInstance.
        position = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 211), position) ?: position
        argString = arguments?.getString(TextDecoder.decode(byteArrayOf(), 66), "") ?: ""

        binding.loading.setVisibility(View.VISIBLE)

        viewModel.loadData()
    }

    override val layoutId: Int
        get() = R.layout.k5p

    override fun createViewModel(): NewsTabs {
        return ViewModelProvider(this)[NewsTabs::class.java]
    }

    override fun initViews() {

    }


    override fun initListeners() {
        // Show the ad once the SDK is ready; otherwise start its initialization.
        SolveVikInitializer.initStatus.observe(viewLifecycleOwner) { ok ->
            if (ok) {
                showAdFragment()
            } else {
                SolveVikInitializer.initSdk(requireContext(), viewModel.initConfig())
            }
        }
    }

    private fun showAdFragment() {
        binding.loading.setVisibility(View.GONE)
        val fragment = viewModel.createFragment(position)
        FragmentNavigator.showFragment(
            fragmentManager = childFragmentManager,
            fragment = fragment,
            id = R.id.ad,
        )
    }


    companion object Factory {
        @JvmField
        val TAG3: String = StringDecoder.decode(byteArrayOf(), 54)

        private val ARG_KEY: String = StringDecoder.decode(byteArrayOf(), 117)
        private val STATE_KEY: String = TextDecoder.decode(byteArrayOf(), 230)

        fun newInstance(position: Int, folder: String): AdFragment {
            val args = Bundle().apply {
                // These two keys must match the ones initData reads, otherwise the fragment falls
                // back to position 0 and an empty string.
                putInt(StringDecoder.decode(byteArrayOf(), 211), position)
                putString(TextDecoder.decode(byteArrayOf(), 66), folder)
            }
            return AdFragment().apply {
                arguments = args
            }
        }
    }
}
