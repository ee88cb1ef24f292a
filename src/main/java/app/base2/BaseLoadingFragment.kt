/*
 * Base fragment that defers subclass setup from view creation to the next resume, then runs
 * initData, initViews and initListeners in that order, once per created view. It also holds a
 * lazily built loading dialog that is closed when the view is destroyed.
 */
package app.base2

import android.os.Bundle
import android.view.View

import app.ui.dialog2.MessageDialog as LoadingDialog
import androidx.fragment.app.Fragment

abstract class BaseLoadingFragment : Fragment() {

    /** Loading 对话框 **/
    private val loadingDialog by lazy { LoadingDialog(requireContext()) }
    /** 页面初始化标识 **/
    private var pendingInit = false

    abstract fun initViews()
    abstract fun initData()
    abstract fun initListeners()

    override fun onDestroyView() {
        super.onDestroyView()
        // 关闭仍在显示的加载对话框
        dismissLoadingDialog()
    }

    override fun onResume() {
        super.onResume()
        // The flag is set again by each onViewCreated, so a recreated view reruns the three hooks
        // while ordinary resumes skip them.
        if (pendingInit) {
            // 移除标志位，防止重复初始化
            pendingInit = false
            // 初始化逻辑
            initData()
            initViews()
            initListeners()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pendingInit = true // 延迟到 onResume 初始化
    }

    fun showLoading(text: String = "") {
        loadingDialog.showMessage(text)
        if (!loadingDialog.isShowing) loadingDialog.show()
    }

    fun finishActivity() {
        activity?.finish()
    }

    /** 关闭对话框 **/
    fun dismissLoadingDialog() {
        if (loadingDialog.isShowing) loadingDialog.dismiss()
    }
}
