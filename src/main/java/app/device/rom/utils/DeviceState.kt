package app.device.rom.utils

import android.os.Build
import app.security.text.codec.decoder.StringDecoder

/**
 * The ROM checks of the channel modes (written from their caller, ChannelChecker): each mode's ROM is
 * the maker that its package channel is named after (the same hidden name), as the device reports it.
 */
object DeviceState {
    private fun isMaker(key: Int): Boolean =
        Build.MANUFACTURER.equals(StringDecoder.decode(byteArrayOf(), key), ignoreCase = true)

    @JvmStatic
    fun isModeOneRom(): Boolean = isMaker(114)

    @JvmStatic
    fun isModeTwoRom(): Boolean = isMaker(209) || isMaker(241)

    @JvmStatic
    fun isModeThreeRom(): Boolean = isMaker(33)

    @JvmStatic
    fun isModeFourRom(): Boolean = isMaker(3)
}
