/*
 * Extension helpers for URL decoding, hex-to-byte conversion both ways, decimal splitting, query
 * parsing and lenient float parsing.
 */
package app.text2

import java.net.URLDecoder

/**
 * Empty input returns "" without calling the decoder.
 */
fun String.decodeUrlComponent() =
    if (isNotEmpty()) URLDecoder.decode(this, "UTF-8") else ""

/** Note, this does not strip the leading `0x` */
fun String.hexToBytes(): ByteArray {
    // Odd lengths throw; "0aff" becomes bytes 10 and -1.
    check(length % 2 == 0) { "Must have an even length" }

    return this.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
}

fun String.splitOnDecimal(decimalsDefaultValue: String): Pair<String, String> {
    val integerAndDecimal = split(".")
    // Extra points are dropped: "1.2.3" gives ("1", "2").
    return Pair(integerAndDecimal[0], integerAndDecimal.getOrElse(1) { decimalsDefaultValue })
}

fun String.parseQueryParams(): LinkedHashMap<String, String> =
    split("&")
        .associateTo(LinkedHashMap()) { nameValue ->
            val divider = nameValue.indexOf("=").let { if (it < 0) nameValue.length else it }
            URLDecoder.decode(nameValue.substring(0, divider), "UTF-8") to
                URLDecoder.decode(nameValue.substring(minOf(divider + 1, nameValue.length)), "UTF-8")
        }

fun String.parseFloatOrZero(): Float {
    return try {
        this.toFloat()
    } catch (e: Exception) {
        0f
    }
}

fun ByteArray.bytesToHex() = joinToString("", transform = HexByteFormatter)
