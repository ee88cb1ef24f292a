package app.ui.card.model

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.holder.ItemHolderBase
import app.ad.view.NativeAdRenderer

/**
 * 将 NativeAdRenderer 的子视图、绑定时的容器与视图列表组合为 ItemHolderBase。
 *
 * 由 CardItemMapper 在 binder 回调触发时创建。
 */
class CardItemState(
    val data: NativeAdRenderer,
    val layout: ViewGroup?,
    val views: List<View>
) : ItemHolderBase {

    // ── 文本视图 ──────────────────────────────────────────────

    /** 标题视图。 */
    override fun getTitleView(): TextView? = data.getTitleView()

    /** 描述视图。 */
    override fun getSubtitleView(): TextView? = data.getDescView()

    /** 操作按钮视图。 */
    override fun getDescView(): TextView? = data.getActionButtonView()

    // ── 图片视图 ──────────────────────────────────────────────

    /** 图标视图。 */
    override fun getIconView(): ImageView? = data.getIconView()

    // ── 容器视图 ──────────────────────────────────────────────

    /** 绑定时传入的容器。 */
    override fun getContainer(): ViewGroup? = layout

    /** 标记视图。 */
    override fun getHeaderView(): View? = data.getMarkView()

    /** 始终为 null。 */
    override fun getFooterView(): View? = null

    /** 媒体容器视图。 */
    override fun getRootLayout(): ViewGroup? = data.getMediaContainer()

    /** 布局资源 ID。 */
    override fun getLayoutRes(): Int = data.getLayoutId()

    // ── 交互视图 ──────────────────────────────────────────────

    /** 关闭按钮视图。 */
    override fun getCoverView(): View? = data.getCloseView()

    /** 始终为 null。 */
    override fun getBadgeView(): View? = null

    /** 绑定时传入的视图列表。 */
    override fun getTagViews(): List<View>? = views

    /** 绑定时传入的视图列表。 */
    override fun getActionViews(): List<View>? = views
}
