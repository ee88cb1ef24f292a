/*
 * Holds a version-like major, minor, label and revision, with defaults 0 and 1, plus level and
 * mode constants.
 */
package app.model2

data class Settings2(
    var major:Int = 0,
    val minor:Int,
    val label:String,
    var revision: Int = 1
) {
    companion object {
        const val LEVEL_LOW = 2
        const val LEVEL_MEDIUM = 1
        const val LEVEL_HIGH = 3

        const val MODE_DEFAULT = 1
        const val MODE_ALTERNATE = 2
        const val MODE_LEGACY = 3
        const val MODE_EXTENDED = 4
    }
}
