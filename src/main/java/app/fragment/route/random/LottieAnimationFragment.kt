package app.fragment.route.random

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.anim.AnimationParams
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * A tab entry's animation page: plays the animation at [AnimationParams.animUrl]; a tap opens its
 * link and reports 1, and after [AnimationParams.duration] seconds it reports 0. Each reports once.
 */
class LottieAnimationFragment : Fragment() {

    private var onResult: ((Int?) -> Unit)? = null
    private val handler = Handler(Looper.getMainLooper())
    private val timeUp = Runnable { finish(0) }

    private val params: AnimationParams
        get() = requireArguments().getSerializable(ARG_PARAMS) as AnimationParams

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LottieAnimationView(inflater.context).apply {
            repeatCount = LottieDrawable.INFINITE
            setAnimationFromUrl(params.animUrl)
            playAnimation()
            setOnClickListener { openLink() }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        handler.postDelayed(timeUp, params.duration * 1000L)
    }

    private fun openLink() {
        val link = params.deepLinkUrl
        if (link.isNotEmpty()) {
            runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
        }
        finish(1)
    }

    private fun finish(result: Int) {
        handler.removeCallbacks(timeUp)
        onResult?.invoke(result)
        onResult = null
    }

    override fun onDestroyView() {
        handler.removeCallbacks(timeUp)
        super.onDestroyView()
    }

    companion object {
        private const val ARG_PARAMS = "params"

        fun newInstance(params: AnimationParams, onResult: (Int?) -> Unit) = LottieAnimationFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_PARAMS, params) }
            this.onResult = onResult
        }
    }
}
