/*
 * Runs one command line through Runtime.exec and returns its exit code, standard output and error
 * text in a LookupEntry. The error stream is read on a side thread while the calling thread reads
 * standard output; the side thread is then joined and the process awaited. The finally block
 * closes both readers and destroys the process. If exec or reading throws, the exit code stays -1,
 * and the outputs are null if the builders were never created, or otherwise hold whatever was
 * read. Both texts are logged before returning.
 */
package app.core.util

import app.log2.Logger
import app.shared.text.codec.strings.TextDecoder
import com.q.bdo.StringDecoder
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.concurrent.thread

object ShellRunner {
    data class LookupEntry(
        val exitCode: Int,
        val output: String? = null,
        val errorOutput: String? = null
    )

    fun execute(command: String): LookupEntry {

        /**
         * An empty command returns -1 with null outputs and starts no process.
         */
        if (command.isEmpty()){
            return LookupEntry(-1)
        }

        var process: Process? = null
        var exitCode = -1

        var output: StringBuilder? = null
        var errorOutput: StringBuilder? = null

        var bufferedReader: BufferedReader? = null
        var errorReader: BufferedReader? = null

        try {
            process = Runtime.getRuntime().exec(command)

            output = StringBuilder()
            errorOutput = StringBuilder()

            // The charset name passed to each reader is decoded at runtime.
            bufferedReader = BufferedReader(InputStreamReader(process.inputStream, TextDecoder.decode(byteArrayOf(), 74)))
            errorReader = BufferedReader(InputStreamReader(process.errorStream, TextDecoder.decode(byteArrayOf(), 83)))

            // Both pipes are read while the command runs, so that neither fills up and stops it
            val errorLines = thread {
                try {
                    var line: String?
                    while (errorReader.readLine().also { line = it } != null) {
                        // Each line gets a decoded suffix appended before it is stored.
                        errorOutput.append(line + TextDecoder.decode(byteArrayOf(), 121))
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                output.append(line + TextDecoder.decode(byteArrayOf(), 188))
            }
            // Joining first ensures errorOutput is complete before it is copied into the result.
            errorLines.join()
            // The exit code is awaited only after both streams are drained.
            exitCode = process.waitFor()

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (errorReader != null) {
                try {
                    errorReader.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (process != null) {
                // The process is destroyed on every path, including after a normal exit.
                process.destroy()
            }
        }

        Logger.logVerboseDeprecated(StringDecoder.decode(byteArrayOf(), 5), StringDecoder.decode(byteArrayOf(), 254) + output)
        Logger.logVerboseDeprecated(TextDecoder.decode(byteArrayOf(), 210), TextDecoder.decode(byteArrayOf(), 137) + errorOutput)

        return LookupEntry(
            exitCode = exitCode,
            output = output?.toString(),
            errorOutput = errorOutput?.toString()
        )
    }
}
