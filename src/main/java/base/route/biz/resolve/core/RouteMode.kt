package base.route.biz.resolve.core

/** What RouteActivity asks before it goes on: the privacy agreement, or a permission. */
enum class RouteMode(val value: String) {
    DIALOG("dialog"),
    REQUEST("request")
}
