/*
 * Yields UpdateInput with an empty string, which SendReducer emits on every LoadPaymentFlow.
 */
package app.send

import app.send.state.SendAction

object EmptyActionSupplier : () -> SendAction {

    override fun invoke() = SendAction.InputAction.UpdateInput("")
}
