package app.catalog.model

/**
 * A scene reminder's texts (TutorialStep.getStep): the route it is registered under, its key, title,
 * detail (filled in by its clean-up steps), the two buttons' texts, its message, icon and a note.
 * [position] picks how the reminder page lays the message out, [footer] carries a figure the check
 * found (the battery drop), and a reminder whose [level] is 1 may be offered.
 */
class FlowNotice(
    val route: Int,
    val key: String,
    val title: String,
    var detail: String,
    val primaryText: String,
    val secondaryText: String,
    val message: CharSequence,
    val icon: String,
    val note: String,
    val enabled: Boolean = true,
) {
    var position = 0
    var prefix = ""
    var suffix = ""
    var footer = ""
    var level = 1

    fun type() = position

    fun content() = message

    fun title() = title

    fun message() = message

    fun primaryText() = primaryText

    fun secondaryText() = secondaryText

    fun buttonText() = primaryText
}
