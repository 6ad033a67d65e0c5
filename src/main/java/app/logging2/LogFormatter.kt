package app.logging2

/**
 * Puts a log tag in front of a message, in the string the [Logger2] methods take. The tag's
 * bracketed name is written as given, then one space, then the message.
 */
object LogFormatter {

    @JvmStatic
    fun format(tag: LogTag, message: String): String = format(tag.tag, message)

    /** The same, for a caller that holds the tag's string. */
    @JvmStatic
    fun format(tag: String, message: String): String = "$tag $message"
}
