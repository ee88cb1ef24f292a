package codec.hex

/** The hexadecimal digits, by value. */
object HexChars {
    @JvmField
    val TABLE = "0123456789abcdef".toCharArray()
}
