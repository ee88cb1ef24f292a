/*
 * Lets the user pick a category from a four-column icon grid and type an amount, then saves a
 * purchase record through ApiMessage and closes the activity. The selectedName field is the shared
 * state: it starts as the first category, item clicks replace it, and submit reads it into the
 * record. A global layout listener measures the visible window frame and sets the keyboard
 * anchor's bottom margin to the keyboard's height. Input that cannot be saved clears the field and
 * shows a toast.
 */
package app.ui.orders.detail

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.base.framework.BindingFragment
import app.image.cache.entry.ItemKey
import app.image.cache.entry.PurchaseRecord
import app.prefs3.EventReporter
import app.text.codec.TextDecoder
import app.ui.adapter2.IconLabelAdapter
import com.chad.library.adapter.base.BaseQuickAdapter as BaseItemAdapter
import app.ui.binding6.EntryBinding
import app.util3.LedgerSummary as ApiMessage
import app.toast.ToastHelper.showShort as showToast
import com.ralsaria.android.R
import com.text.codec.StringDecoder
import java.math.BigDecimal

/**
 * 价格输入页面
 */
class PriceEntryFragment : BindingFragment<EntryBinding>() {

    // 图标适配器
    private val iconAdapter by lazy { IconLabelAdapter() }
    
    // 当前选中的名字
    private var selectedName = ""

    override fun inflateBinding(
        inflater: LayoutInflater, 
        container: ViewGroup?
    ): EntryBinding = EntryBinding.inflate(inflater, container, false)

    override fun initViews() {
        setupViews()
        setupListeners()
    }

    /**
     * 初始化视图配置
     */
    private fun setupViews() {
        binding.apply {
            titleBar.apply {
                setTitle(StringDecoder.decode(byteArrayOf(), 247), R.color.tg5)
                setBackColor(R.color.tg5)
                setContainerColor(R.color.utv)
                setClickListeners({ requireActivity().finish() })
            }

            // 显示输入法
            showKeyboard()

            // 绑定输入框过滤器
            ApiMessage.attachAmountFilter(amountInput)

            // 设置RecyclerView
            recyclerView.layoutManager = GridLayoutManager(context, 4)
            recyclerView.adapter = iconAdapter

            // 设置初始数据
            iconAdapter.setList(ApiMessage.getCategoryItems())
            // Category items are fetched a second time to pick the default; index 0 throws if the
            // list is empty.
            val firstItem = ApiMessage.getCategoryItems()[0]
            selectedName = firstItem.name
            showSelectedIcon(firstItem)
        }
    }

    /**
     * 显示输入法
     */
    private fun showKeyboard() {
        binding.keyboardAnchor.requestFocus()
        // The cast assumes the looked-up service is the input method manager; flag 0 requests no
        // extra show behaviour.
        val imm = requireContext().getSystemService(StringDecoder.decode(byteArrayOf(), 247)) as InputMethodManager
        imm.showSoftInput(binding.keyboardAnchor, 0)
    }

    /**
     * 初始化事件监听器
     */
    private fun setupListeners() {
        // 键盘显示监听
        activity?.window?.let { window ->
            binding.amountInput.viewTreeObserver.addOnGlobalLayoutListener {
                // Runs on every layout pass of the input's view tree, and is never removed here.
                onGlobalLayout(window)
            }
        }

        // 图标点击
        iconAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        // 提交按钮
        binding.submitButton.setOnClickListener {
            onSubmitClick()
        }
    }

    /**
     * 处理全局布局变化
     */
    private fun onGlobalLayout(window: Window) {
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        // Example: root height 2000 and visible bottom 1200 give a margin of 800; with the
        // keyboard closed, only what lies below the visible frame remains.
        val keypadHeight = window.decorView.rootView.height - rect.bottom
        applyBottomMargin(keypadHeight)
    }

    /**
     * 应用底部边距
     */
    private fun applyBottomMargin(margin: Int) {
        val params = binding.keyboardAnchor.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = margin
        // Reassigning layoutParams requests a new layout so the changed margin takes effect.
        binding.keyboardAnchor.layoutParams = params
    }

    /**
     * 处理项目点击
     */
    private fun onItemClick(
        adapter: BaseItemAdapter<*, *>, 
        view: View, 
        position: Int
    ) {
        // Assumes every adapter entry is an ItemKey; any other type makes the cast throw.
        val item = adapter.data[position] as ItemKey
        selectedName = item.name
        showSelectedIcon(item)
    }

    /**
     * 处理提交点击
     */
    private fun onSubmitClick() {
        val amountText = binding.amountInput.text.toString()
        // Empty text skips the try. Any exception inside, including from saving, reporting or
        // finishing, makes isValid false.
        val isValid = amountText.isNotEmpty() && try {
            val value = amountText.toDouble()
            // The exact binary double is rounded half-up to one decimal, so 7.26 becomes 7.3 and
            // 3.04 becomes 3.0. "NaN" parses, but BigDecimal rejects it and the catch runs.
            val price = BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP)
            ApiMessage.addRecord(
                PurchaseRecord(
                    code = selectedName,
                    price = price,
                    timestamp = System.currentTimeMillis(),
                    currency = ApiMessage.formatNow(TextDecoder.decode(byteArrayOf(), 218)),
                    region = ApiMessage.formatNow(StringDecoder.decode(byteArrayOf(), 222)),
                    label = ApiMessage.currentDateParts()[0],
                    note = ApiMessage.currentDateParts()[1]
                )
            )
            EventReporter.reportEvent(StringDecoder.decode(byteArrayOf(), 224))
            // Finishing comes last, after the record is added and the event is reported.
            requireActivity().finish()
            true
        } catch (e: Exception) {
            false
        }

        if (!isValid) {
            showAmountError()
        }
    }

    /**
     * 显示价格输入错误
     */
    private fun showAmountError() {
        // The bad entry is cleared so the user retypes from an empty field.
        binding.amountInput.setText("")
        showToast(TextDecoder.decode(byteArrayOf(), 182))
    }

    /**
     * 显示选中的图标和名字
     */
    private fun showSelectedIcon(item: ItemKey) {
        // selectedName is set before every call, so it equals item.name here. item.code is used as
        // a drawable resource id.
        binding.nameText.setText(selectedName)
        binding.iconImage.setImageResource(item.code)
    }

    override fun clearViewCache() {
    }
}
