/*
 * Shows a titled list of selectable tips for a category read from the shared TimedCache, and can
 * close its host activity. initView reads the category, builds the title from it, asks
 * PageListViewModel to load snippets for that category, and pushes each list the view model emits
 * into the SnippetAdapter. Tapping an item goes to ItemToggleListener, which flips that tip's
 * selection in place. Tapping the close icon goes to CloseClickListener.
 */
package app.ui.copywriting

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.timed.TimedCache
import app.data.model.SelectableTip
import app.snippet.loader.PageListViewModel
import app.snippet.ui.SnippetAdapter
import app.ui.base.BaseBindingFragment
import app.ui.binding.IconListBindingBase
import app.util2.StringHelper
import app.viewmodel.BaseViewModel
import com.didi.drouter.annotation.Router
import com.q.strings.StringDecoder
import com.ralsaria.android.R

@Router(path = "/know_tip_blessing_copy/tab/blessing_copy/home")
class BlessingCopyFragment : BaseBindingFragment<IconListBindingBase, BaseViewModel>(R.layout.oc3) {

    /**
     * Created lazily, on first access in initView. The same instance receives every observed list
     * and every toggle click.
     */
    val listModel by lazy { SnippetAdapter() }

    override fun createViewModel(): BaseViewModel {
        // NewInstanceFactory builds the view model with its no-argument constructor. The declared
        // return type is BaseViewModel, so initView casts it back to PageListViewModel.
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[PageListViewModel::class.java]
    }

    override fun initView() {
        val cache = TimedCache.instance
        // take returns an untyped value, which is cast to String?. If the entry is missing,
        // category is null and the category!! call below throws NullPointerException.
        val category = cache.take(app.support.text.codec.core.StringDecoder.decode(byteArrayOf(), 239)) as String?
        val headerBinding = binding as IconListBindingBase
        headerBinding.txtTitle.text = StringHelper.newBuilderOf(category).append(StringDecoder.decode(byteArrayOf(), 139)).toString()
        (viewModel as PageListViewModel).loadSnippets(category!!)
        (viewModel as PageListViewModel).items.observe(
            viewLifecycleOwner, CallbackObserver { o: Any? ->
                val list: List<SelectableTip> = o as List<SelectableTip>
                val initFlag = INIT_FLAG
                // Each emission replaces the adapter's whole list rather than merging into it.
                listModel.setList(list)
            }
        )
        val listBinding = binding as IconListBindingBase
        listBinding.list.layoutManager = LinearLayoutManager(context)
        listBinding.list.adapter = listModel
        val animator = listBinding.list.itemAnimator
        // With zero change duration, the notifyItemChanged call from a toggle redraws the row at
        // once instead of animating it.
        animator?.changeDuration = 0
        listBinding.imgClose.setOnClickListener(CloseClickListener(this))
        listModel.setItemClickListener(ItemToggleListener)
    }

    companion object {

        const val INIT_FLAG = 0
    }
}
