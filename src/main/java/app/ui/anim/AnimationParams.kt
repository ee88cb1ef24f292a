package app.ui.anim

/**
 * What an animation page of a tab entry shows and reports: its type, whether it fills the screen,
 * the entry's title and origin, the description's paths and names, the animation's url, the link
 * that a tap opens and how many seconds it stays.
 */
class AnimationParams(
    val type: Int,
    val fullscreen: Boolean,
    val title: String,
    val origin: String
) : java.io.Serializable {
    var firstPath = ""
    var secondPath = ""
    var thirdPath = ""
    var fourthPath = ""
    var pageName = ""
    var placementId = ""
    var sourceName = ""
    var position = 0
    var animUrl = ""
    var deepLinkUrl = ""
    var duration = 0
}
