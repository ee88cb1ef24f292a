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
    override val titleView: TextView?
        get() = data.titleView

    /** 描述视图。 */
    override val subtitleView: TextView?
        get() = data.descView

    /** 操作按钮视图。 */
    override val descView: TextView?
        get() = data.actionButtonView

    // ── 图片视图 ──────────────────────────────────────────────

    /** 图标视图。 */
    override val iconView: ImageView?
        get() = data.iconView

    // ── 容器视图 ──────────────────────────────────────────────

    /** 绑定时传入的容器。 */
    override val container: ViewGroup?
        get() = layout

    /** 标记视图。 */
    override val headerView: View?
        get() = data.markView

    /** 始终为 null。 */
    override val footerView: View?
        get() = null

    /** 媒体容器视图。 */
    override val rootLayout: ViewGroup?
        get() = data.mediaContainer

    /** 布局资源 ID。 */
    override val layoutRes: Int
        get() = data.layoutId

    // ── 交互视图 ──────────────────────────────────────────────

    /** 关闭按钮视图。 */
    override val coverView: View?
        get() = data.closeView

    /** 始终为 null。 */
    override val badgeView: View?
        get() = null

    /** 绑定时传入的视图列表。 */
    override val tagViews: List<View>?
        get() = views

    /** 绑定时传入的视图列表。 */
    override val actionViews: List<View>?
        get() = views
}
