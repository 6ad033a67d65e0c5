/*
 * Turns an OpenTokenDetails action into navigation to the token details screen, passing the token
 * symbol's raw value.
 */
package airdrop.reward

import airdrop.AirdropAction
import app.backup.flow.NavigationAction

internal class AirdropActionLambda(
    private val action: AirdropAction.OpenTokenDetails
) : () -> NavigationAction {
    override fun invoke(): NavigationAction {
        return NavigationAction.GoToTokenDetailsScreen(action.tokenSymbol.value)
    }
}
