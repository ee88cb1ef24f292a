package app.sdk.ads.startup.spi

/** The priorities the ad SDK's initializers run at (StartupManager runs the higher first). */
object InitPriority {
    @JvmStatic
    fun normal(): Int = 0
}
