/*
 * Formats a number's low byte as two lowercase hex digits: 300 gives "2c", and -1 gives "ff".
 */
package deviceid

object HexByteFormatter : (Number) -> String {
    override fun invoke(value: Number): String = String.format("%02x", value.toByte())
}
