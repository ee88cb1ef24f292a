/*
 * Shows a vertical RecyclerView of MenuAction rows through an ImageAdapter and sends row clicks to
 * FragmentItemClickListener. The PageListViewModel comes from the default factory and is scoped to
 * this fragment. Unlike BlessingCopyFragment, this fragment observes nothing from the view model.
 * initView attaches the layout manager and adapter first, then hands the adapter its list and
 * click listener.
 */
package app.ui.copywriting

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.action.MenuAction
import app.events.putPreference
import app.snippet.loader.PageListViewModel
import app.snippet.ui.ImageAdapter as SnippetReminderPageListAdapter
import app.ui.base.BaseBindingFragment
import app.ui.binding.ListBindingBase
import app.viewmodel.BaseViewModel
import com.didi.drouter.annotation.Router
import com.ralsaria.android.R

@Router(path = "/common/cp/copywriting_1")
class CopywritingFragment : BaseBindingFragment<ListBindingBase, BaseViewModel>(R.layout.pjk) {
    /**
     * Created lazily, on first access, when initView attaches it to the RecyclerView.
     */
    val listModel by lazy { SnippetReminderPageListAdapter() }
    override fun createViewModel(): BaseViewModel {
        // The default factory is used here, in contrast to the explicit NewInstanceFactory in
        // BlessingCopyFragment.
        return ViewModelProvider(this)[PageListViewModel::class.java]
    }

    override fun initView() {
        val listBinding = binding as ListBindingBase
        listBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        listBinding.recyclerView.adapter = listModel

        fun preference1() {
            putPreference(requireActivity(), "")
        }

        fun preference2() {
            putPreference(requireActivity(), "")
        }

        fun preference3() {
            putPreference(requireActivity(), "")
        }

        fun preference4() {
            putPreference(requireActivity(), "")
        }

        fun preference5() {
            putPreference(requireActivity(), "")
        }

        fun preference6() {
            putPreference(requireActivity(), "")
        }

        fun preference7() {
            putPreference(requireActivity(), "")
        }

        fun preference8() {
            putPreference(requireActivity(), "")
        }

        // The list is created empty, so the adapter starts with no rows.
        val actions = arrayListOf<MenuAction>()
        listModel.setList(actions)
        // The listener receives this fragment as its reference.
        listModel.setOnItemClickListener(FragmentItemClickListener(this))
    }
}
