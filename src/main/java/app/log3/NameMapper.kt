package app.log3

/**
 * The ad code of a route (`RouteFragmentFactory`): a tab's route id names its ad placement, and no
 * other name is configured for one, so a route id is its own code.
 */
object NameMapper {
    @JvmStatic
    fun resolve(routeId: String): String = routeId
}
