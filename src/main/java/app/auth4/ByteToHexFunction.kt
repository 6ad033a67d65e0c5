/*
 * Formats a byte as two lowercase hex digits, so -1 gives ff.
 */
package app.auth4

object ByteToHexFunction :
    (Byte) -> String {
    override fun invoke(value: Byte): String {
        return String.format("%02x", value)
    }
}
