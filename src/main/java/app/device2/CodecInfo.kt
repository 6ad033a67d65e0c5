/*
 * Holds a codec name and its capability strings, with a fixed text form.
 */
package app.device2

data class CodecInfo(
    val name: String,
    val capabilities: List<String>
) {
    override fun toString(): String = "MediaCodecInfo(name=$name, capabilities=$capabilities)"
}
