package app.model2

/**
 * The result page's header kinds that StoragePrompt.showFragmentByType shows: text only, the
 * animated message, or the card with a native ad. DetailFragment names the two it picks from by the
 * ad switch that allows them: PRIMARY is the animated message, SECONDARY the ad card.
 */
class ClickEvent private constructor(private val kind: Int) {

    override fun equals(other: Any?) = other is ClickEvent && other.kind == kind

    override fun hashCode() = kind

    companion object {
        @JvmField val BASIC = ClickEvent(0)
        @JvmField val REFRESH = ClickEvent(1)
        @JvmField val REMOVE = ClickEvent(2)
        @JvmField val PRIMARY = REFRESH
        @JvmField val SECONDARY = REMOVE
    }
}
