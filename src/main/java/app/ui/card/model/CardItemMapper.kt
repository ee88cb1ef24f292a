/*
 * Converts card data between ActionItem and DisplayItem in both directions, copying each field
 * under its counterpart's name. The two directions are not mirror images: toDisplayItem filters
 * and wraps some values, while toPageItem copies them back unchanged and never sets a consumer.
 */
package app.ui.card.model

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.http.params.ActionItem
import app.init.function.PairConsumer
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
        // Tags are copied into a new mutable list, so edits to labels leave the ActionItem's list
        // alone; a payload that is not a Bitmap becomes a null image.
        return DisplayItem(
            type = item.id,
            title = item.title,
            description = item.subtitle,
            view = item.view,
            level = item.priority,
            labels = item.tags?.toMutableList(),
            caption = item.label,
            url = item.hint,
            image = if (item.payload is Bitmap) item.payload as Bitmap else null
        ).apply {
            index = item.rank
            position = item.count
            // A null groupName is stored as an empty string, so it comes back non-null from
            // toPageItem.
            footer = item.groupName ?: ""
            // With no consumer there is no binder; otherwise each binder call builds a fresh
            // CardItemState, and a null views list is passed on as an empty list.
            binder = item.consumer?.let { consumer ->
                PairConsumer<ViewGroup, MutableList<View>> { layout, views ->
                    consumer.accept(
                        CardItemState(
                            layoutHolder, layout, views ?: emptyList()
                        )
                    )
                }
            }
            clickListener = item.onClick
        }
    }

    /**
     * Each field is copied as is, including image into payload; no binder or consumer is carried
     * back to the ActionItem.
     */
    fun toPageItem(item: DisplayItem): ActionItem {
        return ActionItem(
            id = item.type,
            title = item.title,
            subtitle = item.description,
            view = item.view,
            priority = item.level,
            tags = item.labels,
            label = item.caption,
            hint = item.url
        ).apply {
            rank = item.index
            count = item.position
            groupName = item.footer
            payload = item.image
            onClick = item.clickListener
        }
    }
}
