/*
 * Title and description for the crypto page's nullable pending-rewards card.
 */
package ui.viewstate

data class PendingRewardsViewState(
    val title: String,
    val description: String
)
