/*
 * Holds a supported item's title, body text and type string as plain data.
 */
package app.supported

data class SupportedItem(
    val title: String,
    val text: String,
    val type: String
)
