package app.cache.model

import o0OOOooo.OO00OO0.oo000oOo.oO0O00.oOOoo0

open class DateTimeInfo {
    @oOOoo0("datetime")
    var dateTime: String = ""
}
