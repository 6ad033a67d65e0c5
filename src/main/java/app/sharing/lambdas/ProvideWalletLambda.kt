/*
 * Answers the not-yet-accepted terms state with the trading legal screen. Its continue callback,
 * ProvideNestedWalletLambda, resumes the wallet load with the same reducer and state.
 */
package app.sharing.lambdas

import app.grant.state.LanbetorGrantState
import app.legal3.LegalScreenAction

internal class ProvideWalletLambda(
    private val reducer: GrantsReducer,
    private val lanbetorState: LanbetorGrantState
) : () -> Any {
    override fun invoke(): Any {
        return LegalScreenAction.ShowLanbetorTradingLegalScreen(
            onContinueCallback = ProvideNestedWalletLambda(reducer, lanbetorState)
        )
    }
}
