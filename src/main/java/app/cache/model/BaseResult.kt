package app.cache.model

import com.google.gson.annotations.SerializedName as oOOoo0

open class BaseResult<T> {
    @oOOoo0("primary")
    var primary: String = ""
}
