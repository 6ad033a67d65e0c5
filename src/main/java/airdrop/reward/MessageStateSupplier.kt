/*
 * Wraps the stored string in a GoToAirdropDetails navigation action.
 */
package airdrop.reward

import app.backup.flow.NavigationAction

internal class MessageStateSupplier(private val value: String) {
    operator fun invoke(): NavigationAction = NavigationAction.GoToAirdropDetails(value)
}
