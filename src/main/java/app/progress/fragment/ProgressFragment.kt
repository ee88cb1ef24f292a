package app.progress.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.prefs3.EventReporter as AppSession
import app.base.framework.BindingFragment
import app.databinding.mapper2.AnimationAssets
import app.util3.VolumeController as ItemListBinder
import app.ui.adapter2.IconTextAdapter as ThumbnailAdapter
import app.image.cache.entry.ThumbnailSpec
import app.refresh.RuleException
import app.text.codec.StringDecoder
import app.ui.binding6.ConfigBase
import com.ralsaria.android.R
import com.text.decoder.StringDecoder2
import kotlin.math.roundToInt

class ProgressFragment : BindingFragment<ConfigBase>() {

    // Constants
    companion object {
        val TAG = StringDecoder.decode(byteArrayOf(), 199)
        private const val DEFAULT_MAX_FRAME = 71f

        fun newInstance(): ProgressFragment {
            return ProgressFragment()
        }
    }

    // UI and Data Components
    private val adapter by lazy { ThumbnailAdapter() } // Adapter for the item list
    private val items by lazy { arrayListOf<ThumbnailSpec>() } // Items shown in the list
    private val binder by lazy { ItemListBinder(requireContext()) } // Progress source, observes the fragment lifecycle

    // State Variables
    private var ruleException: RuleException<Boolean>? = null
    private var keyArgNumber: Int = 0 // Progress value reached by the last finished animation
    private var keyArgLabel: Animator? = null

    override fun initViews() {
        AppSession.trackPageView()
        setupViews()
        setupListeners()
        lifecycle.addObserver(binder) // Attach lifecycle observer to binder
    }


    private fun setupViews() {
        binding.run {
            // Setup animated progress view
            progressAnimation.setAnimation(AnimationAssets.progressAnimation())

            // Setup a custom toolbar at the top
            titleBar.run {
                setMessage(StringDecoder.decode(byteArrayOf(), 86), R.color.title_text)
                onLayoutReady()
                setBarBackground()
                setCallbacks(leftClick = { requireActivity().finish() })
            }

            // Show the current progress as a percentage
            animateProgress((binder.currentVolume / binder.maxVolumeAsFloat * 100).roundToInt())

            // Setup RecyclerView for the list
            itemList.layoutManager = LinearLayoutManager(requireContext())
            itemList.adapter = adapter

            // Submit items to adapter
            adapter.setList(items)
        }
    }

    private fun setupListeners() {
        binder.setOnVolumeChangeListener {
            animateProgress(it) // Watch for progress updates and animate
        }

        binding.btnAction.setOnClickListener {
            AppSession.sendSingleParamEventM(StringDecoder2.decode(byteArrayOf(), 149))
            binder.setVolume()
        }

        adapter.setOnItemClickListener { itemAdapter, _, position ->
            val item = itemAdapter.data[position] as ThumbnailSpec
            AppSession.sendSingleParamEventM(item.label)
            binder.setVolume(item.scale)
        }
    }


    private fun animateProgress(endProgress: Int) {
        // Snap progress near 20, 60 and 80 to those values
        val mappedProgress = when (endProgress) {
            in 18..21 -> 20
            in 60..63 -> 60
            in 80..82 -> 80
            else -> endProgress
        }

        // Access frame-related animation info
        var maxFrame = 0f
        binding.progressAnimation.run { maxFrame = this.maxFrame }
        if (maxFrame == 0f) maxFrame = DEFAULT_MAX_FRAME

        // Create animator
        keyArgLabel = ValueAnimator.ofInt(keyArgNumber, mappedProgress).apply {
            // Update UI on every frame
            addUpdateListener { animator ->
                val progress = animator.animatedValue as Int

                // Calculate which frame to display (for Lottie animation)
                val frame = (progress / 100f * maxFrame).roundToInt()
                binding.progressAnimation.frame = frame
                binding.progressText.text = "$progress%"
            }

            // On animation end, update the key progress
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    keyArgNumber = mappedProgress
                }
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })

            duration = 500
            start()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ConfigBase {
        return ConfigBase.inflate(inflater, container, false)
    }

    override fun clearViewCache() {
    }
}
