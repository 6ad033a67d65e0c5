package app.encoding

/** Turns bytes and text into Base64 text and back. */
interface Base64Converter {
    fun encode(byteArray: ByteArray): String

    /** The UTF-8 bytes of [text], encoded. */
    fun encodeText(text: String): String

    fun decode(base64Text: String): ByteArray
}
