/*
 * Converts between bytes or UTF-8 text and Base64 strings through Android's Base64 class, using
 * NO_WRAP both ways so encoded output has no line breaks.
 */
package app.encoding

import android.util.Base64
import kotlin.text.Charsets

class Base64Encoder : Base64Converter {

    override fun encode(byteArray: ByteArray): String {
        return Base64.encodeToString(byteArray, Base64.NO_WRAP)
    }

    override fun encodeText(text: String): String {
        return encode(text.toByteArray(Charsets.UTF_8))
    }

    override fun decode(base64Text: String): ByteArray {
        return Base64.decode(base64Text, Base64.NO_WRAP)
    }
}
