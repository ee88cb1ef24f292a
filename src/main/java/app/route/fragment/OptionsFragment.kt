/*
 * Runs an in-stream ad load for a given source and passes its outcome back to the caller.
 * newInstance stores the source both in the arguments bundle and in pendingValue, and attaches the
 * caller's callback. Once the view exists, onViewCreated asks AdLoader to load into the binding's
 * container, scoped to the view lifecycle. Each Resource result goes through handleResult to the
 * callback. Certain states, and the close button, dismiss the screen through closeHost.
 */
package app.route.fragment

import ads.loader.AdLoader
import ads.request.AdRequest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.framework.BindingFragment
import com.ralsaria.app.FragmentHostActivity2
import app.base.strings.StringTable
import app.download.model.Callback
import app.page.state.Resource
import app.sdk.ui.binding.OptionsBinding
import app.storage.keys.PrefsAccess
import app.stream.state.LoadState
import app.ui.host2.ofGroup
import com.q.bdo.StringDecoder2

class OptionsFragment : BindingFragment<OptionsBinding>() {

    /**
     * Defaults to a no-op, so accept calls on an instance not built through newInstance do
     * nothing.
     */
    private var resultCallback: Callback<LoadState> = Callback<LoadState> { }
    /**
     * Fallback source, used only when the arguments hold none. Arguments survive fragment
     * recreation but this field does not, which is why the arguments are read first.
     */
    private var pendingValue: String = ""
    companion object {
        private val TAG: String
        private const val SOURCE_KEY = "source"

        init {
            TAG = StringTable.optionsTag()
        }

        // 提供實例
        @JvmStatic
        fun newInstance(source: String, cb: Callback<LoadState>): OptionsFragment {
            val fragment = OptionsFragment()
            // 設置參數
            val bundle = Bundle()
            bundle.putString(SOURCE_KEY, source)
            fragment.setArguments(bundle)
            fragment.pendingValue = source
            // 回調
            fragment.resultCallback = cb
            return fragment
        }

        fun getTag(): String {
            return OptionsFragment.TAG
        }

        private fun handleResult(fragment: OptionsFragment, result: Resource<*>) {
            PrefsAccess.getBaseStore().log(StringDecoder2.decodeBytes(byteArrayOf(), 236) + result)
            // The status reaches the callback before any closing, so the caller sees the final
            // state even when the host is dismissed.
            fragment.resultCallback.accept(result.status)
            // 序號 4、6、7 的狀態會收起 host
            when (result.status.ordinal) {
                // Matching by ordinal ties this to LoadState's declaration order: reordering the
                // enum changes which states close the host.
                4, 6, 7 -> fragment.closeHost()
            }
        }

        private fun onButtonClick(fragment: OptionsFragment, view: View?) {
            // The close button reports CLOSED itself, so the callback hears CLOSED even if no load
            // result ever arrived.
            fragment.resultCallback.accept(LoadState.CLOSED)
            fragment.closeHost()
        }
    }


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OptionsBinding {
        // 綁定
        val binding: OptionsBinding = OptionsBinding.inflate(inflater, container, false)

        // 按鈕事件
        binding.button.setOnClickListener(View.OnClickListener { view: View? ->
            onButtonClick(
                this,
                view
            )
        })

        return binding
    }

    // 綁定完成 立即加載
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The source comes from the arguments, or pendingValue if that key is absent. Passing
        // viewLifecycleOwner ties the load to the view rather than to the fragment.
        AdLoader.getInstance().loadInstream(
            arguments?.getString(SOURCE_KEY) ?: pendingValue,
            ofGroup(binding.container),
            this.viewLifecycleOwner,
            AdRequest(),
            callback = { result -> handleResult(this, result) }) // 狀態回調 處理
    }

    // 關閉 host
    private fun closeHost() {
        // The safe cast yields null for any other activity type, which then finishes the whole
        // activity. If the fragment is detached, getActivity is null and nothing happens.
        val host: FragmentHostActivity2? = getActivity() as? FragmentHostActivity2
        if (host != null) {
            host.popFragmentOrFinish()
        }
        if (host == null) {
            val activity = getActivity()
            if (activity != null) {
                activity.finish()
            }
        }
    }
}
