package app.cache.model

import com.google.gson.annotations.SerializedName as oOOoo0

open class DateTimeInfo {
    @oOOoo0("datetime")
    var dateTime: String = ""
}
