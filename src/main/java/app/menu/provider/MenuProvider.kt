package app.menu.provider

import app.data.store.ItemStore
import app.menu.model.MenuItem
import com.ralsaria.android.R
import com.tencent.mmkv.MMKV

/**
 * The permission grid's store (written from `ItemListViewModelFactory` and `PermissionStatusViewModel`;
 * no file of the tree names the grid's items): one tile for each code of [MessageCodes], titled by it;
 * each tile's selection, last tap and tap count are kept in MMKV.
 */
class MenuProvider : ItemStore {

    private val store by lazy { MMKV.mmkvWithID("menu_items") }

    override fun sizeOf(value: Int): Int = store.decodeInt("count_$value", 0)

    override suspend fun loadItems(reload: Boolean): List<MenuItem> {
        if (reload) store.clearAll()
        return CODES.map { (code, icon) ->
            MenuItem(code, MessageCodes.SHARED.messageForCode(code), icon).apply {
                selected = store.decodeBool("selected_$code", false)
                clickedAt = store.decodeLong("clicked_$code", 0L)
            }
        }
    }

    override suspend fun persistItems(list: List<MenuItem>): Boolean {
        for (item in list) {
            if (item.clickedAt > store.decodeLong("clicked_${item.code}", 0L)) {
                store.encode("count_${item.code}", sizeOf(item.code) + 1)
            }
            store.encode("selected_${item.code}", item.selected)
            store.encode("clicked_${item.code}", item.clickedAt)
        }
        return true
    }

    private companion object {
        // The prompts' tiles show their function's icon; the checks and the torch share one.
        val CODES = listOf(
            MessageCodes.CODE_101 to R.drawable.go_, MessageCodes.CODE_102 to R.drawable.t3e,
            MessageCodes.CODE_104 to R.drawable.is6, MessageCodes.CODE_105 to R.drawable.p5s,
            MessageCodes.CODE_107 to R.drawable.k90, MessageCodes.CODE_108 to R.drawable.fpg,
            MessageCodes.CODE_111 to R.drawable.go_, MessageCodes.CODE_211 to R.drawable.go_,
            MessageCodes.CODE_311 to R.drawable.go_, MessageCodes.CODE_411 to R.drawable.go_,
            MessageCodes.CODE_511 to R.drawable.go_, MessageCodes.CODE_611 to R.drawable.go_,
            MessageCodes.CODE_711 to R.drawable.go_, MessageCodes.CODE_811 to R.drawable.go_,
        )
    }
}
