/*
 * Carries a version plus optional tags and strings; Parcelize generates its Parcelable code.
 */
package app.model2

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ParcelItem(
    val version: Int,
    val tags: MutableList<Int>? = null,
    val title: String? = null,
    val url: String? = null,
    val label: String? = null
) : Parcelable
