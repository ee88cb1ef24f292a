package app.analytics.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** A pair of texts: a content channel's name ([primaryText]) and its id ([secondary]). */
@Parcelize
data class TextPair(val primaryText: String, val secondary: String) : Parcelable
