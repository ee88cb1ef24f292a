/*
 * Shows a video from a path passed in the fragment arguments, in a dialog as tall as the screen,
 * and starts playback once the player is prepared. newInstance stores the path, createBinding
 * inflates the layout and wires the player, and the lifecycle overrides pause and release it. An
 * error, a tap or the end of playback dismisses the dialog.
 */
package app.ui.dialog3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.framework.DimensionCache
import app.data.repo.binding.VideoDialogBinding
import app.ui.dialog.BaseDialogFragment2

class VideoDialogFragment : BaseDialogFragment2() {
    private lateinit var binding:VideoDialogBinding
    /**
     * Falls back to an empty string when the key is absent. requireArguments throws if no
     * arguments were set, so build the fragment through newInstance.
     */
    val videoUrl: String get() = requireArguments().getString(VIDEO_URL_KEY) ?: ""

    companion object {
        private const val VIDEO_URL_KEY = "video_url"

        fun newInstance(videoUrl: String): VideoDialogFragment {
            return VideoDialogFragment().apply { arguments = Bundle().apply { putString(VIDEO_URL_KEY, videoUrl) } }
        }
    }
    override val dialogHeight: Int get() = DimensionCache.screenHeight

    override fun onPause() {
        super.onPause()

        if (binding.videoView.isPlaying) binding.videoView.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.videoView.stopPlayback()
        binding.videoView.suspend()
    }

    override fun onBind() {

    }

    override val elevation: Int get() = DimensionCache.dp48Px

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = VideoDialogBinding.inflate(inflater, container, false)
        // This must run after binding is assigned, because setupVideo reads binding.
        setupVideo()
        return binding
    }

    private fun setupVideo() {
        val videoView = binding.videoView
        videoView.setVideoPath(videoUrl)
        videoView.setOnPreparedListener { videoView.start() }
        videoView.setOnErrorListener { _, _, _ ->
            dismiss()
            // Returning false leaves VideoView's own error handling to run after the dismiss.
            false
        }
        videoView.setOnClickListener {
            binding.videoView.stopPlayback()
            binding.videoView.suspend()
            dismiss()
        }
        videoView.setOnCompletionListener {
            binding.videoView.suspend()
            dismiss()
        }
    }
}
