/*
 * Buy/sell footer state: both button labels and whether sell shows.
 */
package ui.viewstate

data class Footer(
    val isSellButtonShowing: Boolean,
    val buyButtonLabel: String,
    val sellButtonLabel: String
)
