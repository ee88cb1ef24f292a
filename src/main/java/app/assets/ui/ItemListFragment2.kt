package app.assets.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.about.AboutInfo
import app.ui.binding2.ListItemBinding
import com.q.bdo.StringDecoder

/**
 * 键值对列表 Fragment。
 */
class ItemListFragment2 : ItemListFragment() {

    // ListItemBinding 实例
    private lateinit var binding: ListItemBinding

    /** 获取 RecyclerView */
    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    /** 加载数据项 */
    override suspend fun loadItems(): ArrayList<Item> {
        val list = ArrayList<Item>()
        val infoPairs = AboutInfo.getInfoPairs(requireContext())
        infoPairs.forEach { (key, value) ->
            val item = PairItem(requireContext(), key, value)
            appendItem(list, item)
        }
        return list
    }

    /** 激活后设置文本 */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.text = StringDecoder.decode(byteArrayOf(), 47)
    }

    /** 销毁视图 */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /** Pair 键值对项 */
    class PairItem(
        context: Context,
        val key: String,
        val value: String
    ) : AsyncItem(key) {
        override suspend fun fetchText(): CharSequence = value
    }

    /** 伴生对象 */
    companion object {
        /** 创建实例 */
        @JvmStatic
        fun newInstance(): ItemListFragment2 {
            val args = Bundle()
            val fragment = ItemListFragment2()
            fragment.arguments = args
            return fragment
        }

        @JvmField
        val argsKey = StringDecoder.decode(byteArrayOf(), 209)
    }

    /** 清除视图缓存 */
    override fun clearViewCache() {
        viewCache.clear()
    }

    /** 按 id 查找视图并缓存 */
    override fun findCachedView(id: Int): View? {
        val cached = viewCache[id]
        if (cached != null) {
            return cached
        }
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    /** 创建数据绑定 */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ListItemBinding.inflate(inflater, container, false)
        return binding
    }
}
