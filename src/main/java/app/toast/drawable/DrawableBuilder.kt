/*
 * Turns plain shape values set as layout attributes through data binding into view backgrounds,
 * without separate shape or selector XML files. setStateBackground is the binding adapter. For
 * each of seven view states it uses the Drawable passed for that state if there is one; otherwise
 * it asks buildDrawable to make a GradientDrawable from that state's eighteen values, with sizes
 * converted from dp to pixels through the view's context. buildDrawable returns null when all
 * eighteen values are zero, so unused states drop out. What remains is set either directly as the
 * background, when only normal exists, or as a StateListDrawable whose catch-all entry is normal
 * or the view's old background.
 */
package app.toast.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import app.util3.DensityConverter as DimensUtils

object DrawableBuilder {

    /* 根据角度获取Gradient方向 */
    @JvmStatic
    fun toOrientation(angle: Int): GradientDrawable.Orientation {
        // The input counts eighths of a turn, not degrees: 0 is top to bottom, 2 is right to left,
        // 4 is bottom to top and 6 is left to right, with the odd codes as the diagonals between
        // them. Any other value falls to TOP_BOTTOM, so a degree value such as 90 gives the same
        // result as 0.
        return when (angle) {
            0 -> GradientDrawable.Orientation.TOP_BOTTOM
            1 -> GradientDrawable.Orientation.TR_BL
            2 -> GradientDrawable.Orientation.RIGHT_LEFT
            3 -> GradientDrawable.Orientation.BR_TL
            4 -> GradientDrawable.Orientation.BOTTOM_TOP
            5 -> GradientDrawable.Orientation.BL_TR
            6 -> GradientDrawable.Orientation.LEFT_RIGHT
            7 -> GradientDrawable.Orientation.TL_BR
            else -> GradientDrawable.Orientation.TOP_BOTTOM
        }
    }
    /**
     * Both helpers take a dp value and convert it with the view's context. dpToPx yields an Int
     * here, so toPxFloat only widens a whole pixel count: any fraction is already gone, and 1.5 dp
     * cannot become a fractional pixel size.
     */
    @JvmStatic
    fun toPxFloat(view: View, int: Float): Float = DimensUtils.dpToPx(view.context, int).toFloat()
    @JvmStatic
    fun toPxInt(view: View, int: Float): Int = DimensUtils.dpToPx(view.context, int)
    /**
     * Builds one state's GradientDrawable, or returns null when that state was not configured.
     * Corners come first, then the fill, which is either a solid color or a three-color gradient,
     * then the stroke. stateCounter is bumped once for each drawable actually built; it is not
     * bumped on the null return, and never when the caller supplies its own drawable, because then
     * this method is not called.
     */
    @JvmStatic
    fun buildDrawable(
        view: View,
        stateCounter: StateCounter,
        radius: Float,
        radiusLT: Float,
        radiusLB: Float,
        radiusRB: Float,
        radiusRT: Float,
        @ColorInt solidColor: Int,
        @ColorInt strokeColor: Int,
        strokeWidth: Float,
        strokeDash: Float,
        strokeDashWidth: Float,
        gradientAngle: Int,
        gradientType: Int,
        @ColorInt gradientStartColor: Int,
        @ColorInt gradientCenterColor: Int,
        @ColorInt gradientEndColor: Int,
        gradientCenterX: Float,
        gradientCenterY: Float,
        gradientRadius: Float
    ): Drawable? {
        //通过判断所有新增属性值为零表示非自定义布局参数
        if (isZeroFloat(radius) && isZeroFloat(radiusLT) && isZeroFloat(radiusLB) && isZeroFloat(radiusRB) && isZeroFloat(radiusRT) &&
            isZeroInt(solidColor) && isZeroInt(strokeColor) && isZeroFloat(strokeWidth) && isZeroFloat(strokeDash) && isZeroFloat(
                strokeDashWidth
            ) &&
            isZeroInt(gradientAngle) && isZeroInt(gradientType) && isZeroInt(gradientStartColor) && isZeroInt(
                gradientCenterColor
            ) && isZeroInt(
                gradientEndColor
            ) &&
            isZeroFloat(gradientCenterX) && isZeroFloat(gradientCenterY) && isZeroFloat(gradientRadius)
        ) {
            // All eighteen values being zero is taken to mean that no attribute was set for this
            // state. Data binding passes 0 for each missing attribute, so this check is what lets
            // unused states drop out. Because 0 is also a fully transparent color, a state whose
            // only setting is a transparent solidColor still counts as unset.
            return null
        }
        //创建Drawable
        val drawable = GradientDrawable()
        //四角弧度
        drawable.cornerRadii = if (radius == 0f) {
            // Per-corner mode applies only when radius is exactly 0. GradientDrawable takes eight
            // values, an x and a y radius for each corner, in the order top-left, top-right,
            // bottom-right, bottom-left. So each corner's dp value appears twice. The parameters
            // arrive in the order LT, LB, RB, RT but are placed here in that clockwise order.
            floatArrayOf(
                toPxFloat(view, radiusLT), toPxFloat(view, radiusLT),   //左上
                toPxFloat(view, radiusRT), toPxFloat(view, radiusRT),   //右上
                toPxFloat(view, radiusRB), toPxFloat(view, radiusRB),   //右下
                toPxFloat(view, radiusLB), toPxFloat(view, radiusLB)    //左下
            )
        } else {
            // Any non-zero radius overrides all four corner values. For example, radius 8 with
            // radiusLT 20 gives 8 dp on every corner.
            floatArrayOf(
                toPxFloat(view, radius), toPxFloat(view, radius),
                toPxFloat(view, radius), toPxFloat(view, radius),
                toPxFloat(view, radius), toPxFloat(view, radius),
                toPxFloat(view, radius), toPxFloat(view, radius)
            )
        }
        //填充颜色
        if (!isZeroInt(solidColor)) {
            // A solid color takes precedence over the gradient. When both are set, every gradient
            // value, including type, angle, center and radius, is ignored.
            drawable.setColor(solidColor)
        } else if (!isZeroInt(gradientStartColor) || !isZeroInt(gradientCenterColor) || !isZeroInt(gradientEndColor)) {
            // There are always three colors. A slot left unset stays 0, which is transparent, so
            // setting only a start color gives a gradient from that color into transparent,
            // passing the middle at about half of it.
            drawable.colors = intArrayOf(gradientStartColor, gradientCenterColor, gradientEndColor)
            // gradientType is passed through unchecked. Its default of 0 is
            // GradientDrawable.LINEAR_GRADIENT, so leaving the type out gives a linear gradient.
            drawable.gradientType = gradientType
            // The angle code is mapped through toOrientation. With the default angle of 0, the
            // gradient runs top to bottom.
            drawable.orientation = toOrientation(gradientAngle)
            if (gradientType == GradientDrawable.RADIAL_GRADIENT) {
                // The center is a fraction of the drawable's bounds. 0 is read as unset and
                // replaced by 0.5, so a center exactly on the left or top edge cannot be
                // requested. For example, centerX 0 with centerY 0.2 becomes (0.5, 0.2).
                drawable.setGradientCenter(
                    if (gradientCenterX == 0f) 0.5f else gradientCenterX,
                    if (gradientCenterY == 0f) 0.5f else gradientCenterY
                )
                // The radius is converted from dp like the other sizes. It is set only for radial
                // gradients, so it has no effect for other types.
                drawable.gradientRadius = toPxFloat(view, gradientRadius)
            }
        }
        //记录已生成的Drawable数量
        stateCounter.increment()
        //描边
        drawable.setStroke(
            toPxInt(view, strokeWidth), strokeColor,
            toPxFloat(view, strokeDash), toPxFloat(view, strokeDashWidth)
        )
        // Above, the stroke is applied to every drawable that gets built, even when strokeWidth is
        // 0. Following setStroke's argument order, strokeDash becomes the dash length and
        // strokeDashWidth the gap between dashes; a dash length of 0 gives a solid line.
        return drawable
    }



    /**
     * Both checks use exact equality. isZeroFloat counts -0f as zero but treats any tiny value
     * such as 0.001f as set.
     */
    @JvmStatic
    fun isZeroInt(value: Int) = value == 0
    /**
     * Used by buildDrawable's unset check for sizes and centers, which arrive as 0f when their
     * attribute is absent.
     */
    @JvmStatic
    fun isZeroFloat(value: Float) = value == 0f
    /**
     * requireAll = false lets data binding call this method with any subset of these attributes.
     * Missing numbers arrive as 0 and missing drawables as null, and both the unset check in
     * buildDrawable and the ?: fallbacks below rely on that. Names map to parameters by position,
     * so the order of this list and the order of the parameters must change together.
     */
    @BindingAdapter(
        value = ["god_normal_radius", "god_normal_radiusLT", "god_normal_radiusLB", "god_normal_radiusRB", "god_normal_radiusRT",
            "god_normal_solidColor", "god_normal_strokeColor", "god_normal_strokeWidth", "god_normal_strokeDash",
            "god_normal_strokeDashWidth",
            "god_normal_gradient_angle", "god_normal_gradient_type",
            "god_normal_gradient_startColor", "god_normal_gradient_centerColor", "god_normal_gradient_endColor",
            "god_normal_gradient_centerX", "god_normal_gradient_centerY", "god_normal_gradient_radius",
            "god_checked_radius", "god_checked_radiusLT", "god_checked_radiusLB", "god_checked_radiusRB", "god_checked_radiusRT",
            "god_checked_solidColor", "god_checked_strokeColor", "god_checked_strokeWidth", "god_checked_strokeDash",
            "god_checked_strokeDashWidth",
            "god_checked_gradient_angle", "god_checked_gradient_type",
            "god_checked_gradient_startColor", "god_checked_gradient_centerColor", "god_checked_gradient_endColor",
            "god_checked_gradient_centerX", "god_checked_gradient_centerY", "god_checked_gradient_radius",
            "god_checkable_radius", "god_checkable_radiusLT", "god_checkable_radiusLB", "god_checkable_radiusRB", "god_checkable_radiusRT",
            "god_checkable_solidColor", "god_checkable_strokeColor", "god_checkable_strokeWidth", "god_checkable_strokeDash",
            "god_checkable_strokeDashWidth",
            "god_checkable_gradient_angle", "god_checkable_gradient_type",
            "god_checkable_gradient_startColor", "god_checkable_gradient_centerColor", "god_checkable_gradient_endColor",
            "god_checkable_gradient_centerX", "god_checkable_gradient_centerY", "god_checkable_gradient_radius",
            "god_focused_radius", "god_focused_radiusLT", "god_focused_radiusLB", "god_focused_radiusRB", "god_focused_radiusRT",
            "god_focused_solidColor", "god_focused_strokeColor", "god_focused_strokeWidth", "god_focused_strokeDash",
            "god_focused_strokeDashWidth",
            "god_focused_gradient_angle", "god_focused_gradient_type",
            "god_focused_gradient_startColor", "god_focused_gradient_centerColor", "god_focused_gradient_endColor",
            "god_focused_gradient_centerX", "god_focused_gradient_centerY", "god_focused_gradient_radius",
            "god_pressed_radius", "god_pressed_radiusLT", "god_pressed_radiusLB", "god_pressed_radiusRB", "god_pressed_radiusRT",
            "god_pressed_solidColor", "god_pressed_strokeColor", "god_pressed_strokeWidth", "god_pressed_strokeDash",
            "god_pressed_strokeDashWidth",
            "god_pressed_gradient_angle", "god_pressed_gradient_type",
            "god_pressed_gradient_startColor", "god_pressed_gradient_centerColor", "god_pressed_gradient_endColor",
            "god_pressed_gradient_centerX", "god_pressed_gradient_centerY", "god_pressed_gradient_radius",
            "god_selected_radius", "god_selected_radiusLT", "god_selected_radiusLB", "god_selected_radiusRB", "god_selected_radiusRT",
            "god_selected_solidColor", "god_selected_strokeColor", "god_selected_strokeWidth", "god_selected_strokeDash",
            "god_selected_strokeDashWidth",
            "god_selected_gradient_angle", "god_selected_gradient_type",
            "god_selected_gradient_startColor", "god_selected_gradient_centerColor", "god_selected_gradient_endColor",
            "god_selected_gradient_centerX", "god_selected_gradient_centerY", "god_selected_gradient_radius",
            "god_enabled_radius", "god_enabled_radiusLT", "god_enabled_radiusLB", "god_enabled_radiusRB", "god_enabled_radiusRT",
            "god_enabled_solidColor", "god_enabled_strokeColor", "god_enabled_strokeWidth", "god_enabled_strokeDash",
            "god_enabled_strokeDashWidth",
            "god_enabled_gradient_angle", "god_enabled_gradient_type",
            "god_enabled_gradient_startColor", "god_enabled_gradient_centerColor", "god_enabled_gradient_endColor",
            "god_enabled_gradient_centerX", "god_enabled_gradient_centerY", "god_enabled_gradient_radius",
            "god_normal_drawable", "god_checked_drawable", "god_checkable_drawable", "god_focused_drawable",
            "god_pressed_drawable", "god_selected_drawable", "god_enabled_drawable"],
        requireAll = false
    )
    /***
     * 通过自定义属性控制样式，可传入这里头部的注解那些属性来替代使用Drawable selector或shape来设置背景
     */
    @JvmStatic
    fun setStateBackground(
        view: View,
        normalRadius: Float, normalRadiusLT: Float, normalRadiusLB: Float, normalRadiusRB: Float, normalRadiusRT: Float,
        normalSolidColor: Int, normalStrokeColor: Int, normalStrokeWidth: Float, normalStrokeDash: Float, normalStrokeDashWidth: Float,
        normalGradientAngle: Int, normalGradientType: Int,
        normalGradientStartColor: Int, normalGradientCenterColor: Int, normalGradientEndColor: Int,
        normalGradientCenterX: Float, normalGradientCenterY: Float, normalGradientRadius: Float,
        checkedRadius: Float, checkedRadiusLT: Float, checkedRadiusLB: Float, checkedRadiusRB: Float, checkedRadiusRT: Float,
        checkedSolidColor: Int, checkedStrokeColor: Int, checkedStrokeWidth: Float, checkedStrokeDash: Float, checkedStrokeDashWidth: Float,
        checkedGradientAngle: Int, checkedGradientType: Int,
        checkedGradientStartColor: Int, checkedGradientCenterColor: Int, checkedGradientEndColor: Int,
        checkedGradientCenterX: Float, checkedGradientCenterY: Float, checkedGradientRadius: Float,
        checkableRadius: Float, checkableRadiusLT: Float, checkableRadiusLB: Float, checkableRadiusRB: Float, checkableRadiusRT: Float,
        checkableSolidColor: Int, checkableStrokeColor: Int, checkableStrokeWidth: Float, checkableStrokeDash: Float, checkableStrokeDashWidth: Float,
        checkableGradientAngle: Int, checkableGradientType: Int,
        checkableGradientStartColor: Int, checkableGradientCenterColor: Int, checkableGradientEndColor: Int,
        checkableGradientCenterX: Float, checkableGradientCenterY: Float, checkableGradientRadius: Float,
        focusedRadius: Float, focusedRadiusLT: Float, focusedRadiusLB: Float, focusedRadiusRB: Float, focusedRadiusRT: Float,
        focusedSolidColor: Int, focusedStrokeColor: Int, focusedStrokeWidth: Float, focusedStrokeDash: Float, focusedStrokeDashWidth: Float,
        focusedGradientAngle: Int, focusedGradientType: Int,
        focusedGradientStartColor: Int, focusedGradientCenterColor: Int, focusedGradientEndColor: Int,
        focusedGradientCenterX: Float, focusedGradientCenterY: Float, focusedGradientRadius: Float,
        pressedRadius: Float, pressedRadiusLT: Float, pressedRadiusLB: Float, pressedRadiusRB: Float, pressedRadiusRT: Float,
        pressedSolidColor: Int, pressedStrokeColor: Int, pressedStrokeWidth: Float, pressedStrokeDash: Float, pressedStrokeDashWidth: Float,
        pressedGradientAngle: Int, pressedGradientType: Int,
        pressedGradientStartColor: Int, pressedGradientCenterColor: Int, pressedGradientEndColor: Int,
        pressedGradientCenterX: Float, pressedGradientCenterY: Float, pressedGradientRadius: Float,
        selectedRadius: Float, selectedRadiusLT: Float, selectedRadiusLB: Float, selectedRadiusRB: Float, selectedRadiusRT: Float,
        selectedSolidColor: Int, selectedStrokeColor: Int, selectedStrokeWidth: Float, selectedStrokeDash: Float, selectedStrokeDashWidth: Float,
        selectedGradientAngle: Int, selectedGradientType: Int,
        selectedGradientStartColor: Int, selectedGradientCenterColor: Int, selectedGradientEndColor: Int,
        selectedGradientCenterX: Float, selectedGradientCenterY: Float, selectedGradientRadius: Float,
        enabledRadius: Float, enabledRadiusLT: Float, enabledRadiusLB: Float, enabledRadiusRB: Float, enabledRadiusRT: Float,
        enabledSolidColor: Int, enabledStrokeColor: Int, enabledStrokeWidth: Float, enabledStrokeDash: Float, enabledStrokeDashWidth: Float,
        enabledGradientAngle: Int, enabledGradientType: Int,
        enabledGradientStartColor: Int, enabledGradientCenterColor: Int, enabledGradientEndColor: Int,
        enabledGradientCenterX: Float, enabledGradientCenterY: Float, enabledGradientRadius: Float,
        normalDrawable: Drawable?, checkedDrawable: Drawable?, checkableDrawable: Drawable?, focusedDrawable: Drawable?,
        pressedDrawable: Drawable?, selectedDrawable: Drawable?, enabledDrawable: Drawable?
    ) {
        // One counter is shared by all seven buildDrawable calls. Once they finish, its count
        // equals the number of states built from attribute values rather than supplied as
        // drawables.
        val stateCounter=  StateCounter(0)
        // A supplied drawable takes precedence. When there is one, the state's eighteen values are
        // never read, so setting god_normal_drawable together with god_normal_solidColor keeps
        // only the drawable.
        val normal: Drawable? =
            normalDrawable ?: buildDrawable(
                view,
                stateCounter,
                normalRadius,
                normalRadiusLT,
                normalRadiusLB,
                normalRadiusRB,
                normalRadiusRT,
                normalSolidColor,
                normalStrokeColor,
                normalStrokeWidth,
                normalStrokeDash,
                normalStrokeDashWidth,
                normalGradientAngle,
                normalGradientType,
                normalGradientStartColor,
                normalGradientCenterColor,
                normalGradientEndColor,
                normalGradientCenterX,
                normalGradientCenterY,
                normalGradientRadius
            )

        // The same rule applies to this state and to each state below: a supplied drawable first,
        // otherwise a built one, otherwise null when nothing was set.
        val checked: Drawable? =
            checkedDrawable ?: buildDrawable(
                view,
                stateCounter,
                checkedRadius,
                checkedRadiusLT,
                checkedRadiusLB,
                checkedRadiusRB,
                checkedRadiusRT,
                checkedSolidColor,
                checkedStrokeColor,
                checkedStrokeWidth,
                checkedStrokeDash,
                checkedStrokeDashWidth,
                checkedGradientAngle,
                checkedGradientType,
                checkedGradientStartColor,
                checkedGradientCenterColor,
                checkedGradientEndColor,
                checkedGradientCenterX,
                checkedGradientCenterY,
                checkedGradientRadius
            )

        val checkable: Drawable? =
            checkableDrawable ?: buildDrawable(
                view,
                stateCounter,
                checkableRadius,
                checkableRadiusLT,
                checkableRadiusLB,
                checkableRadiusRB,
                checkableRadiusRT,
                checkableSolidColor,
                checkableStrokeColor,
                checkableStrokeWidth,
                checkableStrokeDash,
                checkableStrokeDashWidth,
                checkableGradientAngle,
                checkableGradientType,
                checkableGradientStartColor,
                checkableGradientCenterColor,
                checkableGradientEndColor,
                checkableGradientCenterX,
                checkableGradientCenterY,
                checkableGradientRadius
            )

        val focused: Drawable? =
            focusedDrawable ?: buildDrawable(
                view,
                stateCounter,
                focusedRadius,
                focusedRadiusLT,
                focusedRadiusLB,
                focusedRadiusRB,
                focusedRadiusRT,
                focusedSolidColor,
                focusedStrokeColor,
                focusedStrokeWidth,
                focusedStrokeDash,
                focusedStrokeDashWidth,
                focusedGradientAngle,
                focusedGradientType,
                focusedGradientStartColor,
                focusedGradientCenterColor,
                focusedGradientEndColor,
                focusedGradientCenterX,
                focusedGradientCenterY,
                focusedGradientRadius
            )

        val pressed: Drawable? =
            pressedDrawable ?: buildDrawable(
                view,
                stateCounter,
                pressedRadius,
                pressedRadiusLT,
                pressedRadiusLB,
                pressedRadiusRB,
                pressedRadiusRT,
                pressedSolidColor,
                pressedStrokeColor,
                pressedStrokeWidth,
                pressedStrokeDash,
                pressedStrokeDashWidth,
                pressedGradientAngle,
                pressedGradientType,
                pressedGradientStartColor,
                pressedGradientCenterColor,
                pressedGradientEndColor,
                pressedGradientCenterX,
                pressedGradientCenterY,
                pressedGradientRadius
            )

        val selected: Drawable? =
            selectedDrawable ?: buildDrawable(
                view,
                stateCounter,
                selectedRadius,
                selectedRadiusLT,
                selectedRadiusLB,
                selectedRadiusRB,
                selectedRadiusRT,
                selectedSolidColor,
                selectedStrokeColor,
                selectedStrokeWidth,
                selectedStrokeDash,
                selectedStrokeDashWidth,
                selectedGradientAngle,
                selectedGradientType,
                selectedGradientStartColor,
                selectedGradientCenterColor,
                selectedGradientEndColor,
                selectedGradientCenterX,
                selectedGradientCenterY,
                selectedGradientRadius
            )

        // enabled is resolved like the others, but below it is added to the list after every other
        // specific state.
        val enabled: Drawable? =
            enabledDrawable ?: buildDrawable(
                view,
                stateCounter,
                enabledRadius,
                enabledRadiusLT,
                enabledRadiusLB,
                enabledRadiusRB,
                enabledRadiusRT,
                enabledSolidColor,
                enabledStrokeColor,
                enabledStrokeWidth,
                enabledStrokeDash,
                enabledStrokeDashWidth,
                enabledGradientAngle,
                enabledGradientType,
                enabledGradientStartColor,
                enabledGradientCenterColor,
                enabledGradientEndColor,
                enabledGradientCenterX,
                enabledGradientCenterY,
                enabledGradientRadius
            )
        //没有任何Drawable(生成的或给定的)则返回
        val count = listOfNotNull(normal, checked, checkable, focused, pressed, selected, enabled).size
        // When nothing was set or supplied for any state, the view's current background is left
        // untouched.
        if (count == 0) return
        // When normal is the only drawable, it is set as the background directly, without a
        // StateListDrawable around it.
        if (count == 1 && normal != null) {   // 只有一个且为normal时直接作为背景
            view.background = normal
        } else {
            // This branch is also taken when the single drawable belongs to a non-normal state.
            // With only pressed set, for example, the list holds pressed plus the old background
            // as its fallback, if there is one.
            val drawable = StateListDrawable()
            // StateListDrawable shows the first entry whose states match, so the order of these
            // calls sets the priority. A view that is both checked and pressed shows the checked
            // drawable.
            if (checked != null) drawable.addState(intArrayOf(android.R.attr.state_checked), checked)
            if (checkable != null) drawable.addState(intArrayOf(android.R.attr.state_checkable), checkable)
            if (focused != null) drawable.addState(intArrayOf(android.R.attr.state_focused), focused)
            if (pressed != null) drawable.addState(intArrayOf(android.R.attr.state_pressed), pressed)
            if (selected != null) drawable.addState(intArrayOf(android.R.attr.state_selected), selected)
            // An enabled view matches this entry whenever none of the earlier states hold. So when
            // enabled is set, the catch-all below is reached only for disabled views.
            if (enabled != null) drawable.addState(intArrayOf(android.R.attr.state_enabled), enabled)
            //NORMAL为默认状态
            if (normal != null) {
                // A state array holding 0 matches any state, because StateSet stops comparing at a
                // 0 entry. That makes this the catch-all, and it has to be added after the
                // specific states.
                drawable.addState(intArrayOf(0), normal)
            } else if (view.background != null) drawable.addState(intArrayOf(0), view.background)
            // The old background was read above as the fallback before it is replaced here. With
            // neither normal nor an old background, a view in none of the listed states shows
            // nothing.
            view.background = drawable
        }
    }
}
