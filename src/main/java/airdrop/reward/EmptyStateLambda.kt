/*
 * Navigation factory that opens the wallet tab with a null argument.
 */
package airdrop.reward

import app.backup.flow.NavigationAction

internal object EmptyStateLambda : () -> NavigationAction {
    override fun invoke(): NavigationAction = NavigationAction.GoToWalletTab(null)
}
