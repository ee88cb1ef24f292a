package app.lifecycle.model

/** The app's mode codes that the settings page names (one label each). */
enum class ModeCodes(private val code: Int) {
    Mode1(1), Mode2(2), Mode3(3), Mode4(4), Mode5(5), Mode6(6), Mode7(7), Mode8(8), Mode9(9), Mode10(10);

    fun code(): Int = code
}
