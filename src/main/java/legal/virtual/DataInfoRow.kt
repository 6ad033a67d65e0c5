/*
 * Holds one display row: an icon resource id, title and subtitle.
 */
package legal.virtual

data class DataInfoRow(
    val iconResource: Int,
    val title: String,
    val subtitle: String
)
