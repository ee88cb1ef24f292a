/*
 * Holds one tab's index, two drawable resource ids, texts and a fragment reference that stays
 * reassignable.
 */
package app.databinding.model

import androidx.fragment.app.Fragment

data class TabItem(
    val index: Int,
    val iconRes: Int,          // 选中状态图标
    val colorRes: Int,         // 普通状态图标
    val title: String,
    val subtitle: String,
    val description: String,
    var fragment: Fragment? = null
)
