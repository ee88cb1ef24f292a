package app.cleaner.prompt

/**
 * 创建 ConsentManager 实例
 */
object InstanceFactory : () -> ConsentManager {
    override fun invoke(): ConsentManager {
        return ConsentManager()
    }
}
