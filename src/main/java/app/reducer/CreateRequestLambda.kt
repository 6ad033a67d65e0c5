/*
 * Maps wallet tab state to a reserved-amount modal action that carries only the verification flag.
 */
package app.reducer

import app.backup.flow.NavigationAction
import app.tokens.ui.WalletTabState

class CreateRequestLambda(private val request: WalletTabState) : () -> Any {
    override fun invoke(): Any =
        NavigationAction.ShowReservedAmountModal(request.isUserVerified)
}
