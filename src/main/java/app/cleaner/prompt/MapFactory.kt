package app.cleaner.prompt

/**
 * 创建以编号为键的 StoragePrompt 映射
 */
object MapFactory : () -> MutableMap<Int, StoragePrompt> {
    override fun invoke(): MutableMap<Int, StoragePrompt> {
        return mutableMapOf()
    }
}
