/*
 * Holds two strings as an immutable pair that @Parcelize makes Parcelable.
 */
package app.model2

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TextPair(val first:String, val second:String): Parcelable
