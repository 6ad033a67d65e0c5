package util

/** Log attributes that show only the start of a secret value. */
object HashCombiner {
    /**
     * [key] paired with the first [visible] characters of [value] followed by [mask], written
     * into [builder]: ("request_info.sid", "abcd***").
     */
    fun hashedPair(value: String, visible: Int, builder: StringBuilder, mask: String, key: String): Pair<String, String> =
        key to builder.append(value.take(visible)).append(mask).toString()

    /** The same as [hashedPair]. */
    fun mask(value: String, visible: Int, builder: StringBuilder, mask: String, key: String): Pair<String, String> =
        hashedPair(value, visible, builder, mask, key)

    /** The same as [hashedPair]. */
    fun maskedPair(value: String, visible: Int, builder: StringBuilder, mask: String, key: String): Pair<String, String> =
        hashedPair(value, visible, builder, mask, key)
}
