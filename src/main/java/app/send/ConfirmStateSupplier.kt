/*
 * Yields LoadWalletTokens; SendReducer emits it on back from the payment confirm step.
 */
package app.send

import app.send.state.SendAction

object ConfirmStateSupplier : () -> SendAction {
    
    override fun invoke() = SendAction.LoadWalletTokens
}
