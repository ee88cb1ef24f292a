package app.assets.ui

object PlainStringMapper : (String) -> CharSequence {
    /** 保持不变的映射器 */
    override fun invoke(str: String): CharSequence {
        return str
    }
}
