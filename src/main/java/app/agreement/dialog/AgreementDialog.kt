/*
 * A modal agreement dialog fragment that the user can close only by agreeing or disagreeing.
 * createBinding inflates the layout, stores the binding and wires the agree and disagree buttons.
 * onActivityCreated then attaches the activity-scoped view model, loads it, tints and wires the
 * cancel and privacy texts, and makes links clickable. Agreeing requires the checkbox to be
 * ticked: it sets result -1, saves one timestamp in two stores and dismisses. Disagreeing sets
 * result -2 and dismisses.
 */
package app.agreement.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.framework.AppContextHolder
import app.base.framework.DimensionCache
import app.binding.util.ThemeColors
import app.common.codec.TextDecoder
import app.core.runtime.AppPreferences
import app.core.runtime.ReportFacade
import app.launcher.proxy.LaunchDelegate
import app.process.ReportSender
import app.storage.settings.SettingsStore
import app.ui.binding5.DialogAgreementBinding
import app.ui.dialog.BaseDialogFragment2
import com.q.bdo.StringDecoder
import com.ralsaria.android.R
import keyArgNumber.view.ImageLoader.TextStyler
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

/**
 * 协议弹窗：协议文本中的链接可点击，勾选后才能同意。
 */
class AgreementDialog : BaseDialogFragment2() {

  /**
   * Assigned only in createBinding; onActivityCreated and confirmIfChecked rely on that having run
   * first, or the lateinit read throws.
   */
  private lateinit var binding: DialogAgreementBinding

  /**
   * Scoped to requireActivity(), so fragments of the same activity share one AgreementViewModel;
   * NewInstanceFactory builds it through a no-argument constructor, and lazy delays
   * requireActivity() until first use.
   */
  private val viewModelLazy = lazy {
    ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(
      AgreementViewModel::class.java
    )
  }

  private val viewModel by viewModelLazy

  companion object {
    @JvmStatic
    fun newInstance(): AgreementDialog {
      // The bundle stays empty; nothing here reads arguments.
      val args = Bundle()
      return AgreementDialog().apply { arguments = args }
    }

    /** 点击取消 */
    private fun onCancelClick(view: View) {
      // Sends a decoded message, then ReportSender's startup event; this handler never dismisses
      // the dialog.
      ReportFacade.instance.sendMessage(TextDecoder.decode(byteArrayOf(), 53))
      ReportSender.sendStartupEvent()
    }

    /** 点击隐私协议 */
    private fun onPrivacyClick(view: View) {
      // Same pattern as cancel, ending with the usage event; the dialog stays open.
      ReportFacade.instance.sendMessage(TextDecoder.decode(byteArrayOf(), 145))
      ReportSender.sendUsageEvent()
    }

    /** 点击同意（委托给 confirmIfChecked） */
    private fun onAgreeClick(o: Any, view: View) {
      (o as AgreementDialog).confirmIfChecked()
    }

    /** 点击拒绝 */
    private fun onDisagreeClick(o: Any, view: View) {
      // Reports with a one-entry map, then records -2 so callers can tell refusal from the -1 of
      // agreement.
      ReportFacade.report(StringDecoder.decode(byteArrayOf(), 92), mapOf(TextDecoder.decode(byteArrayOf(), 192) to StringDecoder.decode(byteArrayOf(), 117)))
      (o as AgreementDialog).setResult(-2)
      (o as AgreementDialog).dismissAllowingStateLoss()
    }
  }

  private fun confirmIfChecked() {
    // When unchecked, shows a short toast from R.string.j4h and returns, leaving the dialog open
    // with no result set.
    if (!binding.checkBox.isChecked) {
      Toast.makeText(requireContext(), AppContextHolder.getText2(R.string.j4h), Toast.LENGTH_SHORT).show()
      return
    }
    agreeAndDismiss()
  }

  private fun agreeAndDismiss() {
    // 用户同意协议
    ReportFacade.report(TextDecoder.decode(byteArrayOf(), 176), mapOf(StringDecoder.decode(byteArrayOf(), 109) to TextDecoder.decode(byteArrayOf(), 230)))
    setResult(-1)
    // One timestamp is taken so SettingsStore and AppPreferences receive the identical value.
    val now = System.currentTimeMillis()
    SettingsStore.lazyInstance.setLongPrefC(now)
    AppPreferences.lastUpdateTime = now
    LaunchDelegate.destroy()
    dismissAllowingStateLoss()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Set before loadAll so the layout's data-binding expressions observe the model from the
    // start.
    binding.viewModel = viewModel
    viewModel.loadAll()

    // 绑定按钮点击
    TextStyler.applyTextColor(binding.cancelText, ThemeColors.getPrimaryColor(AppContextHolder.application))
    binding.cancelText.setOnClickListener { onCancelClick(it) }
    TextStyler.applyTextColor(binding.privacyText, ThemeColors.getPrimaryColor(AppContextHolder.application))
    binding.privacyText.setOnClickListener { onPrivacyClick(it) }

    // 启用协议文本中的链接点击
    binding.policyText.movementMethod = LinkMovementMethod.getInstance()
    // Without LinkMovementMethod the link spans in both texts would render but ignore taps.
    binding.footerText.movementMethod = LinkMovementMethod.getInstance()

    ReportFacade.report(StringDecoder.decode(byteArrayOf(), 226), mapOf(StringDecoder.decode(byteArrayOf(), 130) to StringDecoder.decode(byteArrayOf(), 69)))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // 不可取消，必须选择同意或不同意
    isCancelable = false
  }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
    // attachToRoot is false because the root is returned to the base class.
    binding = DialogAgreementBinding.inflate(inflater, container, false).apply {
      // 绑定按钮点击
      agreeButton.setOnClickListener { onAgreeClick(this@AgreementDialog, it) }
      disagreeButton.setOnClickListener { onDisagreeClick(this@AgreementDialog, it) }
    }
    return binding
  }

  /**
   * For example, a 1080 px screen width gives 1080 × 0.86 = 928.8, rounded to 929.
   */
  override val dialogHeight: Int
    get() = (DimensionCache.getScreenWidth() * 0.86f).roundToInt()

  /**
   * Only delegates to the base class; the binding is not cleared here.
   */
  override fun onDestroyView() {
    super.onDestroyView()
  }
}
