package app.startup.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The settings a step page is opened with (ContentFragment): the event name it reports under ([url])
 * and the names of the four ad slots it shows in turn ([tag], [cacheKey], [referer], [userAgent]).
 */
@Parcelize
data class RequestConfig(
    val url: String = "",
    val tag: String = "",
    val cacheKey: String = "",
    val referer: String = "",
    val userAgent: String = ""
) : Parcelable
