package app.core.util

import androidx.fragment.app.Fragment
import app.binding.viewmodel.BaseViewModel
import app.cards.ui.adapter.CardAdapter
import app.cards.ui.adapter.ItemListAdapter
import app.model.slot.ItemSlot
import app.ui.base2.BaseRecyclerAdapter
import com.drakeet.multitype.MultiTypeAdapter

/**
 * The result page's list of recommended functions: the first large (ItemListAdapter), the others as
 * cards (CardAdapter); a tap starts that function as its tile does, and the result page closes once
 * the function has started.
 */
object PickerDialogs {

    @JvmStatic
    fun <VM : BaseViewModel> createPicker(
        fragment: Fragment,
        viewModel: VM,
        first: (ItemListAdapter) -> Unit,
        others: (CardAdapter) -> Unit,
    ): MultiTypeAdapter {
        val open = BaseRecyclerAdapter.OnItemClickListener<ItemSlot> { _, _, slot ->
            slot.item.showWithCallback(fragment.requireContext()) { started ->
                if (started) viewModel.layoutRes.value = true
            }
        }
        val large = ItemListAdapter(fragment).also(first).apply { setItemClickListener(open) }
        val card = CardAdapter().also(others).apply { setItemClickListener(open) }
        return MultiTypeAdapter().apply {
            register(ItemSlot::class).to(large, card).withKotlinClassLinker { _, slot ->
                if (slot.type == 0) ItemListAdapter::class else CardAdapter::class
            }
        }
    }
}
