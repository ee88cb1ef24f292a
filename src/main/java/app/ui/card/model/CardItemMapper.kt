package app.ui.card.model

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.http.params.ActionItem
import app.download.model.PairConsumer
import app.page.state.DisplayItem
import app.ad.view.NativeAdRenderer

/**
 * 在 ActionItem 与 DisplayItem 之间相互转换。
 *
 * ActionItem 的 binder 会被包装为 PairConsumer，
 * 触发时以 CardItemState 的形式回传给原 binder。
 */
object CardItemMapper {

    /**
     * 将 ActionItem 转换为 DisplayItem，同时将 binder 包装为以 CardItemState 回调的 PairConsumer。
     *
     * @param layoutHolder 负责渲染的 NativeAdRenderer。
     * @param item 待转换的 ActionItem。
     * @return 转换得到的 DisplayItem。
     */
    fun toDisplayItem(layoutHolder: NativeAdRenderer, item: ActionItem): DisplayItem {
        return DisplayItem(
            kind = item.kind,
            title = item.title,
            description = item.description,
            contentView = item.contentView,
            depth = item.depth,
            tags = item.tags,
            footer = item.footer,
            link = item.link,
            thumbnail = if (item.thumbnail is Bitmap) item.thumbnail as Bitmap else null
        ).apply {
            index = item.index
            position = item.position
            tag = item.tag
            binder = item.binder?.let { consumer ->
                PairConsumer<ViewGroup?, List<View>?> { layout, views ->
                    consumer.accept(
                        CardItemState(
                            layoutHolder, layout, views ?: emptyList()
                        )
                    )
                }
            }
            clickListener = item.clickListener
        }
    }

    fun toPageItem(item: DisplayItem): ActionItem {
        return ActionItem(
            kind = item.kind,
            title = item.title,
            description = item.description,
            contentView = item.contentView,
            depth = item.depth,
            tags = item.tags,
            footer = item.footer,
            link = item.link
        ).apply {
            index = item.index
            position = item.position
            tag = item.tag
            thumbnail = item.thumbnail
            clickListener = item.clickListener
        }
    }
}
