package app.cleanup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.binding.viewmodel.BaseViewModel
import app.download.model.Callback

/**
 * A step page of a cleaner function, shown in the runner's container by StoragePrompt.attachTo,
 * displayIn or removeFrom. It inflates its layout through data binding and shares the runner's
 * view model; once its view is made it runs its three steps in turn, each ending when it calls
 * back ([onStartFlow], [startBusy], [onRetry]), then reports through [onResult]. A step that calls
 * back false ends the run there. [onStopFlow] is told when the page's view goes. It is the app's
 * base fragment, so a step can wait on the page's resume (awaitChannelCallback).
 */
abstract class BaseFragment<T : ViewDataBinding, VM : BaseViewModel> : app.base.framework.BaseFragment() {

    @get:JvmName("bindingValue")
    lateinit var binding: T

    @get:JvmName("playbackViewModelValue")
    val playbackViewModel: VM by lazy { createViewModel() }

    fun getBinding(): T = binding

    fun getPlaybackViewModel(): VM = playbackViewModel

    abstract override fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    override fun initViews() {}

    open fun setupViews() {}

    open fun setupToolbar() {}

    open fun initData() {}

    open fun initObservers() {}

    /** Closes the host once the view model asks for it. */
    open fun observeState() {
        playbackViewModel.layoutRes.observe(viewLifecycleOwner) { if (it) activity?.finish() }
    }

    abstract fun onStartFlow(callback: Callback<Boolean>)

    abstract fun startBusy(callback: Callback<Boolean>)

    abstract fun onRetry(callback: Callback<Boolean>)

    open fun onStopFlow() {}

    abstract fun onResult(isLoaded: Boolean)

    fun viewScope() = viewLifecycleOwner.lifecycleScope

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupToolbar()
        initData()
        observeState()
        initObservers()
        onStartFlow { started ->
            if (!started) onResult(false)
            else startBusy { done ->
                if (!done) onResult(false)
                else onRetry { onResult(it) }
            }
        }
    }

    override fun onDestroyView() {
        onStopFlow()
        super.onDestroyView()
    }
}
