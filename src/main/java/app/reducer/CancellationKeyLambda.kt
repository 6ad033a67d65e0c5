/*
 * Takes no input and always yields a GoToPayment navigation action carrying the USDC token
 * symbol's value.
 */
package app.reducer

import app.backup.flow.NavigationAction
import app.wallet.tokens.WalletTokens

internal object CancellationKeyLambda : () -> NavigationAction.GoToPayment {
    override fun invoke(): NavigationAction.GoToPayment {
        return NavigationAction.GoToPayment(WalletTokens.TokenSymbol.USDC.value)
    }
}
