package app.alarm.player

object VolumeHelper {
    // One tenth of the maximum stream volume.
    @JvmStatic
    fun getVolumeStep(): Int {
        return (getMaxVolume() * 0.1f).toInt()
    }

    @JvmField
    val maxVolumeLazy = lazy(AudioManagerProvider)

    @JvmStatic
    fun getMaxVolume(): Int {
        return maxVolumeLazy.value.getStreamMaxVolume(3)
    }
}
