/*
 * A mutable pair of doubles whose toString joins decoded text pieces with x, y and ')'.
 */
package app.net.geo

import com.support.text.StringDecoder

data class Point2(var x: Double, var y: Double) {

    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 53) + x + StringDecoder.decode(byteArrayOf(), 154) + y + ")"

}
