/*
 * Shows a cancelable dialog that lists SoundResource items taken from TimedCache. initView sends
 * root clicks to DismissClickListener and row clicks to ItemChildClickListener. Each listener sets
 * a result code, MODE_NONE or MODE_SELECTED, and then dismisses the dialog. If the cache has no
 * entry under the decoded key, or the entry is not a list, setItems is skipped.
 */
package app.dialog.selector

import android.app.Dialog
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.alarm.SoundResource
import app.cache.timed.TimedCache
import app.databinding.SelectorDialogBinding
import app.ui.base.BaseDialogFragment
import com.ralsaria.android.R
import com.text.decode.StringDecoder

class SelectorDialogFragment : BaseDialogFragment<SelectorDialogBinding>(R.layout.zov) {

    val adapter: SelectorAdapter by lazy { SelectorAdapter() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(true)
            // Back presses and touches outside the dialog both cancel it.
            this@SelectorDialogFragment.isCancelable = true
        }
    }

    override fun initView() {
        requireBinding().apply {
            root.setOnClickListener(DismissClickListener(this@SelectorDialogFragment))
            adapter.setItemClickListener(ItemChildClickListener(this@SelectorDialogFragment))
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = adapter
        }
        val list = TimedCache.instance
            .take(StringDecoder.decode(byteArrayOf(), 29)) as? MutableList<SoundResource> ?: return
        adapter.setItems(list)
    }

    companion object {
        const val MODE_NONE = 0
        const val MODE_SELECTED = 1
    }
}
