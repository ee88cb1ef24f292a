package app.cache.model

import o0OOOooo.OO00OO0.oo000oOo.oO0O00.oOOoo0

open class DateInfo {
    @oOOoo0("date")
    var date: String = ""
}
