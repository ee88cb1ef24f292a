package app.player.model

/**
 * Result of a media-store delete, handed to the caller's callback: the row was deleted, or it was
 * not deleted through the media store. The delete paths name the same two results in other words:
 * [SUCCESS] and [Done] are [DELETED]; [PENDING] and [PermissionRequested] (the system asks the user
 * first) are [NOT_FOUND].
 */
enum class MediaCallback {
    DELETED,
    NOT_FOUND;

    companion object {
        @JvmField
        val SUCCESS = DELETED

        @JvmField
        val Done = DELETED

        @JvmField
        val PENDING = NOT_FOUND

        @JvmField
        val PermissionRequested = NOT_FOUND
    }
}
