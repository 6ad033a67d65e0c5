/*
 * A key-value row of confirmation details, carrying a showBorder flag.
 */
package app.ui.payment

data class DetailsRow(
    val key: String,
    val value: String,
    val showBorder: Boolean
)
