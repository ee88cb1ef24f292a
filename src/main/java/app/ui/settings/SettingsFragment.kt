package app.ui.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.assets.ui.PasswordPromptRunnable
import app.base.framework.BindingFragment
import app.cache.CacheManager
import app.core.flags.FeatureFlags
import app.core.runtime.AppRuntime
import app.core.runtime.ReportFacade
import app.launcher.splash.StartupLauncher
import app.lifecycle.model.ModeCodes
import app.list.diff.BaseDiffAdapter
import app.list.diff.BindingViewHolder
import app.log2.Logger
import app.process.ReportSender
import app.session.monitor.SessionManager
import app.ui.binding5.DefaultInterruptHandler
import app.ui.binding5.SettingsBinding
import app.ui.policy.RuleException
import app.util2.StringHelper
import app.util2.codec.TextDecoder
import com.q.bdo.StringDecoder
import com.ralsaria.android.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

// 设置页 Fragment：展示菜单项与模式信息
class SettingsFragment : BindingFragment<SettingsBinding>() {
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(
        ), 31)
    }

    /**
     * 结束当前 Activity
     */
    private fun onAction() {
        activity?.finish()
    }

    private lateinit var binding2: SettingsBinding

    // 设置菜单项数据源
    private val items = mutableListOf<MenuItem>()
    private var isExpanded: Boolean = true // 默认展开

    // 构建菜单项并提交到列表适配器
    private fun buildItems() {

        // 会话配置开启时追加跳转入口
        val runtime = SessionManager.getInstance().getSessionValue()?.data
        val success = runtime?.extra?.isShowSettingPageEnabled == true
        if (success) {
            val title = StringDecoder.decode(byteArrayOf(
            ), 208)
            val action = Runnable { resetCache(this) }
            items += MenuItem(1, title, 1, action)
        }

        // 显示当前版本号
        val version = TextDecoder.decode(byteArrayOf(
        ), 234)
        val action = PasswordPromptRunnable(requireActivity())
        val item = MenuItem(0, version, 2, action)
        item.subtitle = StringHelper.newBuilderWithChar('v').append(AppRuntime.getAppVersion()).toString()
        items += item

        // 规则开启、运行时未就绪且策略未生效时追加该项
        if (RuleException.isRuleEnabled() && !AppRuntime.isReady()) {
            val ok = AppRuntime.getPolicyLiveData().value
            if (ok != null) {
                if (!ok) {
                    val SafetyTip = StringDecoder.decode(byteArrayOf(
                    ), 1)
                    val go = Runnable { onNoopAction() }
                    items += MenuItem(3, SafetyTip, 3, go)
                }
            }
        }
// 静态链接/动作
        val v1 = TextDecoder.decode(byteArrayOf(
        ), 166)
        val t1 = Runnable { openSettings() }
        items += MenuItem(1, v1, 1, t1)
        val v2 = StringDecoder.decode(byteArrayOf(
        ), 52)
        val t2 = Runnable { openHelp() }
        items += MenuItem(1, v2, 1, t2)
        val v3 = StringDecoder.decode(byteArrayOf(
        ), 92)
        val t3 = Runnable { openPrivacy() }
        items += MenuItem(1, v3, 1, t3)
        // 模式信息项（无点击行为），绑定到页面
        val modeText = currentModeLabel()
        if (modeText.length > 0) {
            val v4 = StringDecoder.decode(byteArrayOf(
            ), 88)
            val t4 = Runnable { onNoopClick() }
            val item2 = MenuItem(4, v4, 2, t4)
            item2.subtitle = modeText
            binding.setItem(item2)
        }
        // 设置列表适配器
        val adapter = MenuAdapter(requireContext())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.submitList(items)
    }

    // 列表适配器：绑定菜单项数据并派发点击事件
    inner class MenuAdapter(context: Context) :
        BaseDiffAdapter<MenuItem, MenuViewHolder>(context) {
        override fun getItemViewType(position: Int): Int {
            return getItem(position).style
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
            val itemBinding = DefaultInterruptHandler.inflate(inflater, parent, false)
            return MenuViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
            val item = getItem(position)
            if (item != null) {
                holder.bind(item, position)
            }
        }
    }

    // 设置菜单项 ViewHolder：处理点击与绑定
    inner class MenuViewHolder(b: DefaultInterruptHandler) :
        BindingViewHolder<MenuItem, DefaultInterruptHandler>(b), View.OnClickListener {
        override fun bind(item: MenuItem, position: Int) {
            binding.root.setOnClickListener(this)
            binding.item = item
            binding.executePendingBindings()
            observeToggle(binding)
            if (item.style == MenuItem.TYPE_TOGGLE) {
                bindListener(binding)
            }
        }

        override fun onClick(v: View) {
            val item = binding.item
            val action = item?.action
            action?.run()
        }
    }

    // 创建页面绑定
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): SettingsBinding {
        val b = SettingsBinding.inflate(inflater, container, false)
        binding2 = b
        return b
    }

    // 上报、设置标题后构建菜单
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ReportFacade.sendMessage(TextDecoder.decode(byteArrayOf(
        ), 229))
        activity?.setTitle(StringDecoder.decode(byteArrayOf(
        ), 167))
        buildItems()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        FeatureFlags.getInstance().setEnabled(true)
    }

    // 设置菜单项数据
    data class MenuItem constructor(
        val viewType: Int,
        val title: CharSequence,
        val style: Int,
    ) {
        var subtitle: String = ""
        var action: Runnable? = null

        constructor(viewType: Int, title: CharSequence, style: Int, action: Runnable) : this(viewType, title, style) {
            this.action = action
        }

        companion object {
            const val TYPE_ACTION = 1
            const val TYPE_TOGGLE = 3
            const val TYPE_LINK = 2
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MenuItem) return false

            if (viewType != other.viewType) return false
            if (title != other.title) return false
            if (style != other.style) return false

            return true
        }

        override fun hashCode(): Int {
            val result = viewType * 31
            return StringHelper.hashCombine(title, result, 31) + style
        }

        override fun toString(): String {
            return StringHelper.appendIntChar(StringBuilder().
            append(StringDecoder.decode(byteArrayOf(
            ), 168)).
            append(viewType).
            append(TextDecoder.decode(byteArrayOf(
            ), 60)).
            append(title).
            append(StringDecoder.decode(byteArrayOf(
            ), 87)), style, ')')
        }
    }


    private fun openSettings() {
        ReportSender.对数据库的操作()
    }

    private fun openHelp() {
        ReportSender.sendUsageEvent()
    }

    private fun openPrivacy() {
        ReportSender.sendFallbackEvent()
    }

    // 通过启动器打开主入口
    private fun resetCache(settingsFragment: SettingsFragment) {
        val context = settingsFragment.requireContext()
        StartupLauncher.openPrimary(context)
    }

    // 空回调
    private fun onNoopClick() {
    }

    // 空回调
    private fun onNoopAction() {
    }

    /**
     * 读取开关缓存，同步状态与行背景
     */
    fun observeToggle(binding: DefaultInterruptHandler) {
        CacheManager.getRx().getBoolean(TextDecoder.decode(byteArrayOf(
        ), 182), true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { setting ->
                Logger.logInfoLine(StringDecoder.decode(byteArrayOf(
                ), 227) + setting)
                isExpanded = setting
                if (setting) {
                    binding.rowView.setBackgroundResource(R.drawable.o_f)
                } else {
                    binding.rowView.setBackgroundResource(R.drawable.m_c)
                }
            })
    }

    // 绑定开关点击事件并更新缓存
    private fun bindListener(binding: DefaultInterruptHandler) {
        binding.clickTarget.setOnClickListener {
            updateSetting(!isExpanded)
            if (isExpanded) {
                binding.rowView.setBackgroundResource(R.drawable.m_c)
            } else {
                binding.rowView.setBackgroundResource(R.drawable.o_f)
            }
        }

    }

        // 写入开关缓存，成功后同步状态
        fun updateSetting(setting: Boolean) {
            CacheManager.getRx().putBoolean(TextDecoder.decode(byteArrayOf(
            ), 182), setting)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = {
                    Logger.logInfoLine(StringDecoder.decode(byteArrayOf(
                    ), 37) + setting)
                    isExpanded = setting
                })
        }

    /**
     * 将当前模式代码映射为设置页显示文本
     */
    fun currentModeLabel(): String {
        return when (ReportSender.currentModeCode()) {
            ModeCodes.Mode1.code() -> StringDecoder.decode(byteArrayOf(
            ), 245)
            ModeCodes.Mode2.code() -> TextDecoder.decode(byteArrayOf(
            ), 112)
            ModeCodes.Mode3.code() -> TextDecoder.decode(byteArrayOf(
            ), 45)
            ModeCodes.Mode4.code() -> TextDecoder.decode(byteArrayOf(
            ), 67)
            ModeCodes.Mode5.code() -> StringDecoder.decode(byteArrayOf(
            ), 32)
            ModeCodes.Mode6.code() -> StringDecoder.decode(byteArrayOf(
            ), 204)
            ModeCodes.Mode7.code() -> TextDecoder.decode(byteArrayOf(
            ), 71)
            ModeCodes.Mode8.code() -> StringDecoder.decode(byteArrayOf(
            ), 177)
            ModeCodes.Mode9.code() -> TextDecoder.decode(byteArrayOf(
            ), 75)
            ModeCodes.Mode10.code() -> TextDecoder.decode(byteArrayOf(
            ), 154)
            else -> TextDecoder.decode(byteArrayOf(
            ), 132)
        }
    }

}
