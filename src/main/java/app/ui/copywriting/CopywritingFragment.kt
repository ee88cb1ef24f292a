package app.ui.copywriting

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.action.MenuAction
import app.events.UiHelper
import app.snippet.loader.PageListViewModel
import app.snippet.ui.SnippetReminderPageListAdapter
import app.ui.base.BaseBindingFragment
import app.ui.binding.ListBindingBase
import app.viewmodel.BaseViewModel
import com.didi.drouter.annotation.Router
import com.ralsaria.android.R

@Router(path = "/common/cp/copywriting_1")
class CopywritingFragment : BaseBindingFragment<ListBindingBase>(R.layout.pjk) {
    val listModel by lazy { SnippetReminderPageListAdapter() }
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this)[PageListViewModel::class.java]
    }

    override fun initView() {
        val listBinding = binding as ListBindingBase
        listBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        listBinding.recyclerView.adapter = listModel

        fun preference1() {
            UiHelper.putPreference(requireActivity(), "")
        }

        fun preference2() {
            UiHelper.putPreference(requireActivity(), "")
        }

        fun preference3() {
            UiHelper.putPreference(requireActivity(), "")
        }

        fun preference4() {
            UiHelper.putPreference(requireActivity(), "")
        }

        fun preference5() {
            UiHelper.putPreference(requireActivity(), "")
        }

        fun preference6() {
            UiHelper.putPreference(requireActivity(), "")
        }

        fun preference7() {
            UiHelper.putPreference(requireActivity(), "")
        }

        fun preference8() {
            UiHelper.putPreference(requireActivity(), "")
        }

        val actions = arrayListOf<MenuAction>()
        listModel.setList(actions)
        listModel.setOnItemClickListener(FragmentItemClickListener(this))
    }
}
