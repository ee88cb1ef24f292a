package app.cache

import app.attribution.sync.PermissionFragment

/**
 * One property of a recorded ad event (an item of its Batch), stored as a `common_eprop` row: a
 * number in `v2`, any other value as text in `v1` (UsageRequestHandler).
 */
class Column(val name: String, val type: ColumnType, val v1: String = "", val v2: Int = 0) : PermissionFragment {
    enum class ColumnType(val value: Int) {
        STRING(0),
        INT(1)
    }
}
