package app.core.util

/** A ping's result: the host asked and its round trip in milliseconds (-1 when the output has none). */
data class PingSpec(val host: String, val stride: Int)

private val roundTrip = Regex("""time[=<]([0-9.]+)""")

/** Reads the ping's output: the average of the replies' round trips. */
fun NetworkChecker.parseSpec(host: String, output: String): PingSpec {
    val times = roundTrip.findAll(output).map { it.groupValues[1].toDouble() }.toList()
    return PingSpec(host, if (times.isEmpty()) -1 else times.average().toInt())
}
