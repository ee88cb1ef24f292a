/*
 * Gives RecyclerView cards a swipe-away gesture through ItemTouchHelper. While a swipe runs,
 * onChildDraw moves the card with the finger and tilts and shrinks it by its vertical distance;
 * once the card passes the 0.2 threshold, onSwiped puts the view back to its rest state and then
 * calls onSwipeEnd followed by onItemSwiped.
 */
package app.ui.card.swipe

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * ItemTouchHelper.Callback 实现，用于控制滑动行为。
 *
 * 该回调决定：
 * - 允许的滑动方向（上/左/右）；
 * - 滑动过程中的视图动画（旋转、缩放、位移）；
 * - 滑动完成后的恢复逻辑和外部回调。
 *
 * 构造参数：
 * @param onItemSwiped 当某项滑动完成后回调其 adapterPosition。
 * @param onSwipeEnd 当滑动结束（视图已恢复）后的额外钩子。
 */
class SwipeDismissCallback(
    private val onItemSwiped: (Int) -> Unit,
    private val onSwipeEnd: () -> Unit
) : ItemTouchHelper.Callback() {

    /**
     * 配置每个 item 所支持的滑动方向。
     */
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Swipes may go up, left or right; no drag flags are set, so a drag never starts.
        return makeFlag(
            ItemTouchHelper.ACTION_STATE_IDLE,
            ItemTouchHelper.UP
        ) or makeFlag(
            ItemTouchHelper.ACTION_STATE_SWIPE,
            ItemTouchHelper.UP or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        )
    }

    /**
     * 不支持拖拽重新排序，返回 false。
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    /**
     * 当滑动完成时触发：
     * - 重置视图的缩放、旋转和平移参数；
     * - 依次调用 onSwipeEnd 与 onItemSwiped。
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Without this reset the view would keep the offset, tilt and scale last set by
        // onChildDraw.
        viewHolder.itemView.apply {
            rotation = 0f
            scaleX = 1f
            scaleY = 1f
            translationX = 0f
            translationY = 0f
        }
        onSwipeEnd()
        // adapterPosition can be RecyclerView.NO_POSITION (-1) if the holder no longer maps to an
        // adapter item.
        onItemSwiped(viewHolder.adapterPosition)
    }

    /**
     * 在滑动过程中实时更新视图属性以提供动画效果，例如缩放与旋转。
     *
     * @param c 画布。
     * @param recyclerView 父视图。
     * @param viewHolder 正在处理的 ViewHolder。
     * @param dX 水平拖拽距离。
     * @param dY 垂直拖拽距离。
     * @param actionState 当前动作状态。
     * @param isCurrentlyActive 是否仍在拖拽中。
     */
    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        // Only dY drives tilt and scale: for dY = -200, rotation is 200/24 ≈ 8.3 degrees and scale
        // is 0.8. Rotation is positive whichever way the card moves, and past 500 pixels the scale
        // is no longer updated and stays near 0.5.
        val dragFactor = abs(dY)

        viewHolder.itemView.apply {
            translationX = dX
            translationY = dY
            rotation = dragFactor / 24
            if (dragFactor < 500f) {
                scaleX = (1000 - dragFactor) / 1000f
                scaleY = (1000 - dragFactor) / 1000f
            }
        }
    }

    /**
     * 返回滑动阈值（0~1），表示拖拽多少比例后触发 onSwiped。
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = 0.2f

    /**
     * Returning 0 means the list is never auto-scrolled while a card is held past its edge.
     */
    override fun interpolateOutOfBoundsScroll(
        recyclerView: RecyclerView, viewSize: Int, viewSizeOutOfBounds: Int,
        totalSize: Int, msSinceStartScroll: Long
    ): Int = 0
}
