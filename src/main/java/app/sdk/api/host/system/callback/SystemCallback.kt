package app.sdk.api.host.system.callback

/** A tab's view that TabManager can make (un)selectable and give a badge count. */
interface SystemCallback {
    fun setSelectable(enabled: Boolean)

    fun setLevel(count: Int)
}
