package util.data

/** The hex digits, by value (FileHelper's digest loop names the table). */
object ByteTable {
    @JvmField
    val VALUES = "0123456789abcdef".toCharArray()
}
