/*
 * Formats a byte as two lowercase hex digits, e.g. 10 → "0a".
 */
package app.text2

internal object HexByteFormatter : (Byte) -> CharSequence {
    override fun invoke(value: Byte): CharSequence = "%02x".format(value)
}
