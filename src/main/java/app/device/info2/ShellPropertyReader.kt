package app.device.info2

import java.io.BufferedReader
import java.io.InputStreamReader

/** Reads system properties through the shell's getprop; empty where the shell does not answer. */
class ShellPropertyReader private constructor() {

    fun getHardwareSerial(): String = read("ro.serialno")

    private fun read(name: String): String = try {
        val process = Runtime.getRuntime().exec(arrayOf("getprop", name))
        BufferedReader(InputStreamReader(process.inputStream)).use { it.readLine()?.trim() ?: "" }
    } catch (e: Exception) {
        ""
    }

    companion object {
        @JvmStatic
        val instance: ShellPropertyReader by lazy { ShellPropertyReader() }
    }
}
