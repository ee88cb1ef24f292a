/*
 * Data binding adapters that apply layout expressions to views: visibility with or without a
 * transition, activated and selected flags, backgrounds, text colors, a vertical RecyclerView
 * setup and network images. The two image adapters follow one path. They get a request session
 * from ImageRequestFactory.withView, and log and stop if that throws. Otherwise they chain load,
 * optional transforms, placeholder and error drawables, then into the view. Each adapter writes
 * only to the view it receives and keeps no state between calls.
 */
@file:JvmName("BindingAdapters")

package app.binding.adapters2

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.util.ThemeColors
import app.glide.ImageRequestFactory
import app.log2.Logger
import app.strings.StringDecoder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
- 綁定元件
 *
- @param view 綁定的元件
 * @param isGone 是否設置 GONE
 */
@BindingAdapter("isGone")
fun bindGone(view: View, isGone: Boolean) {
    // False always maps to VISIBLE, never INVISIBLE, so a view hidden here gives up its layout
    // space.
    view.visibility = if (isGone) View.GONE else View.VISIBLE
}

/**
- 設置 rv 的 layoutManager 與 adapter
 *
- @param rv 綁定的 RecyclerView
 * @param adapter 綁定 RecyclerView adapter
 */
@BindingAdapter(value = ["bindVerticalLayout", "stackFromEnd"], requireAll = false)
fun setupVerticalLayout(rv: RecyclerView, adapter: RecyclerView.Adapter<*>?, stackFromEnd: Boolean = false) {
    // A null adapter leaves the RecyclerView untouched, including any layout manager set earlier;
    // otherwise every call builds a fresh LinearLayoutManager and item animator.
    if (adapter == null) return
    rv.layoutManager = LinearLayoutManager(rv.context).also { layoutManager ->
        layoutManager.stackFromEnd = stackFromEnd
        layoutManager.orientation = RecyclerView.VERTICAL
    }
    rv.itemAnimator = DefaultItemAnimator()
    rv.adapter = adapter
    // 取消EdgeEffect
    rv.overScrollMode = View.OVER_SCROLL_NEVER
}

/**
- 設置圖片網址圖片 ( 自動匹配 ScaleType )
 * [corners] 加入圓角
 * [leftTopCorners] [rightTopCorners] [leftBottomCorners] [rightBottomCorners] 加入特別的圓角
 *
- 若有設置統一圓角，會優先使用 [corners]，再來使用特別圓角的實作 [RoundedCornersTransformation]
 */
@BindingAdapter(
    value = [
        "url", "circle", "corners", "leftTopCorners",
        "leftBottomCorners", "rightBottomCorners", "rightTopCorners", "defResId", "errResId", "thumbnail"
    ],
    requireAll = false
)
/**
 * Transform precedence is circle, then a uniform corners radius, then any positive per-corner
 * radius, then the scale-type transform. For example, corners=0 with leftTopCorners=8 picks
 * RoundedCornersTransformation, while corners=12 with leftTopCorners=8 picks RoundedCorners(12)
 * and ignores the per-corner values.
 */
fun bindImageUrl(
    view: ImageView,
    url: String?,
    circle: Boolean = false,
    corners: Int = 0,
    leftTopCorners: Int = 0,
    leftBottomCorners: Int = 0,
    rightBottomCorners: Int = 0,
    rightTopCorners: Int = 0,
    @DrawableRes defResId: Int = 0,
    @DrawableRes errResId: Int = defResId,
    thumbnail: Float = 1f
) {
    val context = view.context
    // Only an Activity context is checked; for any other context the as? cast yields null, the
    // comparison is false and the load goes ahead.
    if ((context as? Activity)?.isDestroyed == true) return
    // Scale types other than FIT_CENTER and CENTER_INSIDE, such as FIT_XY or CENTER, fall back to
    // CenterCrop; this transform is used only when no circle or corner option is set.
    val transform = when (view.scaleType) {
        ImageView.ScaleType.FIT_CENTER -> FitCenter() // 可保持圖片比例縮放
        ImageView.ScaleType.CENTER_INSIDE -> CenterInside()
        else -> CenterCrop()
    }
    val session = try {
        ImageRequestFactory.withView(view)
    } catch (e: Throwable) {
        // A failure to create the session is logged with the exception message and ends the bind
        // without changing the view's current image.
        Logger.logWtf(StringDecoder.decode(byteArrayOf(), 84) + e.message)
        return
    }
    session
        .load(url)
        .transform(
            when {
                circle -> CircleCrop() // 圓形圖片
                corners > 0 -> RoundedCorners(corners) // 圓角圖片
                leftTopCorners > 0 || leftBottomCorners > 0 || rightBottomCorners > 0 || rightTopCorners > 0 -> {
                    RoundedCornersTransformation( // 特別圓角
                        view.context,
                        leftTopCorners.toFloat(),
                        leftBottomCorners.toFloat(),
                        rightTopCorners.toFloat(),
                        rightBottomCorners.toFloat()
                    )
                }

                else -> transform
            }
        )
        .placeholder(defResId)
        .error(errResId)
        .into(view)
}

/**
- 設置 gone 動畫
 */
@BindingAdapter("isAnimGone")
fun bindAnimGone(view: View, isAnimGone: Boolean) {
    // An unchanged visibility skips everything, so rebinding the same value starts no transition.
    val newVisibility = if (isAnimGone) View.GONE else View.VISIBLE
    if (view.visibility != newVisibility) {
        // A detached view has no ViewGroup parent, so the change is applied at once without
        // animation.
        val parent = view.parent as? ViewGroup
        if (parent != null) {
            // 設置動畫
            TransitionManager.beginDelayedTransition(parent)
        }
        // The transition must begin before this assignment so it can capture the starting layout.
        view.visibility = newVisibility
    }
}

/**
- 設置元件 activated 狀態
 */
@BindingAdapter("isActive")
fun bindActive(view: View, isActive: Boolean) {
    view.isActivated = isActive
}

/**
- 設置網址圖片，可選圓形裁切與佔位圖
 *
- circleCrop = true 時使用圓形裁切
 */
@BindingAdapter(value = ["imageFromUrl", "circleCrop", "placeHolder"], requireAll = false)
fun bindImageFromUrl(view: ImageView, url: String?, circleCrop: Boolean? = false, placeHolder: Drawable?) {
    // A null or empty url shows placeHolder directly and starts no load; a null placeHolder clears
    // the image.
    if (url.isNullOrEmpty()) {
        // 空圖片
        view.setImageDrawable(placeHolder)
        return
    }
    val session = try {
        ImageRequestFactory.withView(view)
    } catch (e: Throwable) {
        Logger.logWtf(StringDecoder.decode(byteArrayOf(), 103) + e.message)
        return
    }
    session
        .load(url)
        .let {
            // The same drawable serves as both loading placeholder and error image; when it is
            // null neither is set.
            if (placeHolder == null) return@let it
            else it.placeholder(placeHolder).error(placeHolder)
        }.let {
            // circleCrop is nullable, and null is treated like false.
            if (circleCrop == true) it.circleCrop() else it
        }.into(view)
}

/**
- 依是否啟用設置不同背景
 */
@BindingAdapter(value = ["enable", "enableBackground", "disEnableBackground"], requireAll = false)
fun bindEnable(view: View, enable: Boolean, @DrawableRes enableBackground: Int = 0, @DrawableRes disEnableBackground: Int = 0) {
    // A resource id of 0 passed to setBackgroundResource removes the background rather than
    // setting one.
    if (enable) {
        view.setBackgroundResource(enableBackground)
    } else {
        view.setBackgroundResource(disEnableBackground)
    }
}

/**
- 設置元件 Drawable 資源
 */
@BindingAdapter("android:src")
fun bindSrcRes(imageView: ImageView, resId: Int) {
    // Shares android:src with bindSrcBitmap; data binding chooses between them by the expression's
    // type, an Int resource id here and a Bitmap there.
    imageView.setImageResource(resId)
}

/**
- 根據 isDataTextColor 顯示不同的文字顏色
 */
@BindingAdapter("isDataTextColor")
fun bindDataTextColor(tv: TextView, isDataTextColor: Boolean) {
    // True gives the theme's primary color, false the accent color; bindDataHintColor uses accent
    // for true instead.
    tv.setTextColor(
        if (isDataTextColor) ThemeColors.getPrimaryColor(tv.context)
        else ThemeColors.getAccentColor(tv.context)
    )
}

/**
- 設置圖片來源 Bitmap 資源
 */
@BindingAdapter("android:src")
fun bindSrcBitmap(imageView: ImageView, bitmap: Bitmap) {
    imageView.setImageBitmap(bitmap)
}

/**
- 根據是否有資料來顯示不同的提示文字顏色 ( 有 : 主題色 )
 */
@BindingAdapter("isDataHintColor")
fun bindDataHintColor(tv: TextView, isDataHintColor: Boolean) {
    // The false branch parses a color string decoded on every bind rather than reading one from
    // the theme.
    tv.setTextColor(
        if (isDataHintColor) ThemeColors.getAccentColor(tv.context)
        else Color.parseColor(StringDecoder.decode(byteArrayOf(), 83))
    )
}

/**
- 設置是否選取
 */
@BindingAdapter("isSelected")
fun bindSelected(view: View, isSelected: Boolean) {
    view.isSelected = isSelected
}
