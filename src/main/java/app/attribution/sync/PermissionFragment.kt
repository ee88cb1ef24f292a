package app.attribution.sync

/** An item of a [Batch]. */
interface PermissionFragment
