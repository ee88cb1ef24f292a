/*
 * Pixel sizes derived from the application's resources, most computed on first read and kept
 * afterwards. Every value reads its context from AppContextHolder, so the provider must be set
 * there before this object is first touched. dp48Px is computed while the object initializes. The
 * lazily cached values use 0 to mean "not yet read", so a value that really is 0 is looked up
 * again on every read.
 */
package app.base.framework

import android.content.Context
import android.content.res.Resources
import app.security.StringCipher
import com.q.bdo.StringDecoder
import com.ralsaria.android.R
import app.util3.DensityConverter as DimensUtils
import kotlin.math.roundToInt

object DimensionCache {
    private val context: Context by lazy { AppContextHolder.application }

    // =================== 静态尺寸 ===================
    @get:JvmName("dp48PxValue")
    val dp48Px: Int = DimensUtils.dpToPx(context, 48f)

    fun getDp48Px(): Int = dp48Px

    /** A dialog's width: the screen's less 24dp on each side (TutorialDialogFragment). */
    fun getDimensionPx(): Int = screenWidth - 2 * dp24Px

    // =================== 工具方法 ===================
    /**
     * 均分水平空间：扣除分割线和边距后按列数均分
     */
    fun divideSpace(
        totalSpace: Int,
        columnCount: Int,
        dividerSize: Int,
        horizontalMargin: Int,
        contentPadding: Int,
    ): Int{
        // Example: total 1080, 3 columns, divider 10, margin 40 and padding 20 give 1080 - 20 - 40
        // - 20 = 1000, and 1000 / 3 = 333.33 rounds to 333. columnCount must be positive.
        val availableSpace = totalSpace - (columnCount - 1) * dividerSize - horizontalMargin - contentPadding
        val spacePerItem = availableSpace.toFloat() / columnCount
        return spacePerItem.roundToInt()
    }

    /**
     * 根据屏幕宽度, 均分水平空间 => columnWidth
     */
    fun columnWidthForScreen(
        columnCount: Int,
        dividerSize: Int,
        horizontalMargin: Int,
        contentPadding: Int,
    ): Int = divideSpace(screenWidth, columnCount, dividerSize, horizontalMargin, contentPadding)

    // =================== 常用动态尺寸缓存 ===================
    var dp1Px: Int = 0
        get() {
            if (field == 0) {
                field = DimensUtils.dpToPx(context, 1f)
            }
            return field
        }

    var dp24Px: Int = 0
        get() {
            if (field == 0) {
                field = DimensUtils.dpToPx(context, 24f)
            }
            return field
        }

    @get:JvmName("screenWidthValue")
    var screenWidth: Int = 0
        get() {
            if (field == 0) {
                // Stored after the first non-zero read and not refreshed afterwards.
                field = context.resources.displayMetrics.widthPixels
            }
            return field
        }

    var screenHeight: Int = 0
        get() {
            if (field == 0) {
                field = context.resources.displayMetrics.heightPixels
            }
            return field
        }

    var toolbarHeight: Int = 0
        get() {
            if (field == 0) {
                field = context.resources.getDimensionPixelOffset(R.dimen.h06)
            }
            return field
        }

    var tabBarHeight: Int = 0
        get() {
            if (field == 0) {
                field = context.resources.getDimensionPixelOffset(R.dimen.r04)
            }
            return field
        }

    val statusBarHeight: Int
        get() {
            val systemResources = Resources.getSystem()
            // Looks the identifier up by decoded name, type and package strings in the system
            // resources; getIdentifier returns 0 when nothing matches.
            val insetId = systemResources.getIdentifier(
                StringDecoder.decode(byteArrayOf(), 84),
                StringDecoder.decode(byteArrayOf(), 182),
                StringCipher.decode(byteArrayOf(), 74)
            )
            // Read on every call rather than cached, and 0 when the system has no such resource.
            return if (insetId != 0) systemResources.getDimensionPixelSize(insetId) else 0
        }

    /**
     * Unlike the screenWidth property, reads the display metrics afresh on each call.
     */
    fun getScreenWidth(): Int = context.resources.displayMetrics.widthPixels
}
