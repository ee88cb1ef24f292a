package app.assets.ui

object RawStringMapper : (String) -> CharSequence {
    /** 直接返回自身 */
    override fun invoke(str: String): CharSequence = str
}
