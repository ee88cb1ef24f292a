package ad.space.model

/**
 * One ad platform's placements as the space repository (ItemRepository) reads them: the platform's
 * app ([getPlatform]), its spaces with their units ([slots]) and the group they belong to ([tag]).
 */
class PlacementGroup(
    val tag: String?,
    val slots: List<AdSpaceSlot>,
    private val platform: AppInfo
) {
    fun getPlatform(): AppInfo = platform
}
