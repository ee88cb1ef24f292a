package app.ui.tutorial.init

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.init.function.PairConsumer
import app.ui.loading.ItemPickerViewModel
import kotlinx.coroutines.launch

/**
 * A scene reminder's clean-up page: runs the steps of the reminder's group one after the other, each
 * row shown running (2) and done (3), then hands itself on with whether every step succeeded.
 */
class BaseFragment : Fragment() {

    private var callback: PairConsumer<Fragment, Boolean>? = null

    private val adapter = RegistryFactory()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@BaseFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(requireActivity())[ItemPickerViewModel::class.java]
        val steps = viewModel.tutorial().getGroup()?.items.orEmpty()
        adapter.items = steps
        viewLifecycleOwner.lifecycleScope.launch {
            var succeeded = true
            steps.forEachIndexed { index, step ->
                step.state = 2
                adapter.notifyItemChanged(index)
                succeeded = step.action() && succeeded
                step.state = 3
                adapter.notifyItemChanged(index)
            }
            callback?.accept(this@BaseFragment, succeeded)
            callback = null
        }
    }

    companion object {
        @JvmStatic
        fun findFragment(callback: PairConsumer<Fragment, Boolean>): Fragment =
            BaseFragment().apply { this.callback = callback }
    }
}
