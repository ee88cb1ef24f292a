package app.catalog.model

/**
 * A scene reminder's texts (TutorialStep.getStep): its [level] (the kind of scene; a reminder whose level
 * is 1 may be offered when the phone is idle), its key, title, detail (filled in by its clean-up steps),
 * the two buttons' texts, its message, icon and a note. [position] is the reminder's own id: the
 * route it is registered under, and what picks how the reminder page lays the message out; [footer]
 * carries a figure the check found (the battery drop), [actionLabel] what its check found, [summary]
 * and [detail] what its clean-up reports.
 */
class FlowNotice(
    val level: Int,
    val key: String,
    val title: String,
    @set:JvmName("assignDetail") var detail: CharSequence,
    val primaryText: String,
    val secondaryText: String,
    val message: CharSequence,
    val icon: String,
    val note: String,
    val enabled: Boolean = true,
) {
    var position = 0
        @JvmName("assignPosition") set
    var prefix = ""
        @JvmName("assignPrefix") set
    var suffix = ""
        @JvmName("assignSuffix") set
    var footer = ""
        @JvmName("assignFooter") set
    val route: Int get() = position
    var summary: CharSequence = ""
        @JvmName("assignSummary") set
    var actionLabel: CharSequence = ""
        @JvmName("assignActionLabel") set

    fun setPosition(value: Int) { position = value }

    fun setPrefix(value: String) { prefix = value }

    fun setSuffix(value: String) { suffix = value }

    fun setFooter(value: String) { footer = value }

    fun setSummary(value: CharSequence) { summary = value }

    fun setDetail(value: CharSequence) { detail = value }

    fun setActionLabel(value: CharSequence) { actionLabel = value }

    fun type() = position

    fun content() = message

    fun title() = title

    fun message() = message

    fun primaryText() = primaryText

    fun secondaryText() = secondaryText

    fun buttonText() = primaryText
}
