/*
 * Starts the buy-token flow for the token symbol carried by an OnBuyClicked action.
 */
package airdrop.reward

import airdrop.AirdropAction
import app.token.flow.StartBuyTokenFlow

internal class ProfileLinkLambda(
    private val action: AirdropAction.OnBuyClicked
) : () -> StartBuyTokenFlow {
    override fun invoke(): StartBuyTokenFlow {
        return StartBuyTokenFlow(action.tokenSymbol.value)
    }
}
