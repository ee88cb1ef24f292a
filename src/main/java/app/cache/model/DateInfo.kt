package app.cache.model

import com.google.gson.annotations.SerializedName as oOOoo0

open class DateInfo {
    @oOOoo0("date")
    var date: String = ""
}
