package app.menu.model

/**
 * One tile of the permission grid (written from its callers, `ItemListFragment`, `StatusAdapter` and
 * `PermissionStatusViewModel`): [code] picks what a tap does, [status] the tile's colour; the tap's
 * time, the selection and how often the tile was tapped are kept by the grid's store.
 */
class MenuItem(val code: Int, val title: String, val icon: Int, val status: Int = code) {
    var selected = false
    var clickedAt = 0L
    var retryCount = 0
}
